/*
 * A Spring bean that turns objects into JSON text, keeping one ObjectMapper with default settings
 * for its whole lifetime. A value that cannot be written surfaces to the caller as a
 * JsonProcessingException.
 */
package org.alnovel.server.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.stereotype.Component;

@Component
public class JsonConverter {
    private final ObjectMapper objectMapper = new ObjectMapper();

    public String writeValueAsString(Object value) throws JsonProcessingException {
        return objectMapper.writeValueAsString(value);
    }
}
