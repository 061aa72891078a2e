/*
 * A script's editable data; dependencies name other scripts by reference, and the script's type
 * decides which ScriptFunction enum supplies the names used as keys in functions.
 */
package org.alnovel.model.system.scripts;

import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * A script. Its functions map each ScriptFunction name to its Groovy code.
 */
@Getter
@Setter
public class CustomScriptDTO {
    private Long id;
    private String name;
    private ScriptType type;
    private Set<CustomScriptVO> dependencies;
    private Map<String, String> functions;
}
