/*
 * Maps objects between entity, DTO and VO shapes by reflection. convert picks the route for one
 * value. copy walks the source's readable properties into the target's writable ones, and
 * convertValue recurses into nested values and collections through convert. VOs are turned back
 * into entities by lookups through RawEntityManagerHandler, so converting into entities needs an
 * active persistence context. The class map, filled once in the constructor from a classpath scan,
 * backs the name-based pairing of entities and DTOs.
 */
package org.alnovel.impl.utils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.querydsl.core.types.dsl.PathBuilder;

import org.alnovel.entities.BaseEntity;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.BaseVO;
import org.hibernate.Hibernate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.ResolvableType;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Converts between entities, embeddable values, DTOs and VOs by property name. Entity X goes with XDTO; a VO is
 * resolved to the entity of the declared type by its id, else by its internal name; collections are converted element by
 * element, skipping null elements; enums and other values are kept as they are.
 */
@Component
public class ConversionHandler {
    /**
     * Suffix that joins an entity's simple name to its DTO class name.
     */
    private static final String DTO = "DTO";

    @Autowired
    private RawEntityManagerHandler rawEntityManagerHandler;

    /**
     * Maps each simple name to a class found under the entities and model packages. When two
     * scanned classes share a simple name, put keeps the one scanned last.
     */
    private final Map<String, Class<?>> classes = new HashMap<>();

    public ConversionHandler() {
        // The scanner is built without default filters and given an accept-all filter, so classes
        // are listed whether or not they are Spring components.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter((reader, factory) -> true);
        for (String basePackage : List.of("org.alnovel.entities", "org.alnovel.model")) {
            for (BeanDefinition definition : scanner.findCandidateComponents(basePackage)) {
                // A null class loader makes ClassUtils fall back to its default class loader.
                Class<?> type = ClassUtils.resolveClassName(definition.getBeanClassName(), null);
                classes.put(type.getSimpleName(), type);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T convert(Class<T> type, Object source) {
        // Null, and any value already of the target type, is returned as is. This covers enums,
        // strings and entities, so they are never copied.
        if (source == null || ClassUtils.isAssignableValue(type, source)) {
            return (T) source;
        }
        // A VO is never copied property by property; it stands for a stored entity and is replaced
        // by that entity.
        if (source instanceof BaseVO vo) {
            return resolve(type, vo);
        }
        // Any other value is copied into a new instance of the target type. That type needs a
        // constructor BeanUtils can call; an abstract class or interface makes BeanUtils throw.
        T target = BeanUtils.instantiateClass(type);
        copy(source, target);
        return target;
    }

    /**
     * Each element is converted to the type and added to an insertion-ordered set. Null results
     * are dropped and equal results collapse into one.
     */
    public <T> Set<T> convertSet(Class<T> type, Collection<?> source) {
        return addConverted(new LinkedHashSet<>(), type, source);
    }

    /**
     * Copies the properties of the source that the target has, converting each value to the target's property type.
     * The id of an entity is never copied into it.
     */
    public void copy(Object source, Object target) {
        // Properties are taken from the source class, so a target property the source lacks keeps
        // its value. The getClass pseudo-property is skipped because no target has a setter for
        // it.
        for (PropertyDescriptor property : BeanUtils.getPropertyDescriptors(source.getClass())) {
            PropertyDescriptor targetProperty = BeanUtils.getPropertyDescriptor(target.getClass(), property.getName());
            if (property.getReadMethod() == null || targetProperty == null || targetProperty.getWriteMethod() == null
                    || (target instanceof BaseEntity && BaseVO.ID.equals(property.getName()))) {
                continue;
            }
            Object value = ReflectionUtils.invokeMethod(property.getReadMethod(), source);
            // The setter's parameter type, generics included, drives the conversion. For example,
            // a List<X> parameter yields an ArrayList whose elements are converted to X.
            ResolvableType type = ResolvableType.forMethodParameter(targetProperty.getWriteMethod(), 0);
            // A null source value reaches the setter as null, since convertValue returns null for
            // it.
            ReflectionUtils.invokeMethod(targetProperty.getWriteMethod(), target, convertValue(type, value));
        }
    }

    /**
     * The DTO class of the given entity.
     */
    public Class<?> dtoClass(Object entity) {
        // Hibernate.getClass unwraps a proxy so the real entity name is used. For example, a User
        // entity maps to the class named UserDTO, or to null if no such class was scanned.
        return classes.get(Hibernate.getClass(entity).getSimpleName() + DTO);
    }

    /**
     * The entity class of the given DTO.
     */
    public Class<?> entityClass(Object dto) {
        // Every occurrence of DTO in the simple name is removed. For example, AccountFeeDTO maps
        // to the class named AccountFee, or to null if none was scanned.
        return classes.get(dto.getClass().getSimpleName().replace(DTO, ""));
    }

    private Object convertValue(ResolvableType type, Object value) {
        // A map is copied shallowly into a new insertion-ordered map; its keys and values are not
        // converted.
        if (value instanceof Map<?, ?> map) {
            return new LinkedHashMap<>(map);
        }
        if (value instanceof Collection<?> collection) {
            // A List setter gets an ArrayList. Any other collection type gets a LinkedHashSet,
            // which drops duplicates. The elements are converted to the collection's generic
            // parameter.
            Collection<Object> target = List.class.isAssignableFrom(type.toClass()) ? new ArrayList<>() : new LinkedHashSet<>();
            return addConverted(target, type.asCollection().resolveGeneric(0), collection);
        }
        return convert(type.toClass(), value);
    }

    /**
     * Shared by convertSet and convertValue: converts each element with convert and leaves out the
     * ones that come back null.
     */
    private <T, C extends Collection<? super T>> C addConverted(C target, Class<T> type, Collection<?> source) {
        for (Object element : source) {
            T converted = convert(type, element);
            if (converted != null) {
                target.add(converted);
            }
        }
        return target;
    }

    private <T> T resolve(Class<T> type, BaseVO vo) {
        T entity;
        // An id takes precedence; the internal name is read only when the id is null.
        if (vo.getId() != null) {
            entity = rawEntityManagerHandler.find(type, vo.getId());
        } else {
            PathBuilder<T> path = new PathBuilder<>(type, "entity");
            // The VO needs an internalName property, or the bean accessor throws. For example, a
            // PasswordTypeVO built with internalName login selects the entity whose internalName
            // is login. fetchOne throws if more than one row matches.
            String internalName = (String) PropertyAccessorFactory.forBeanPropertyAccess(vo).getPropertyValue("internalName");
            entity = rawEntityManagerHandler.selectFrom(path).where(path.getString("internalName").eq(internalName)).fetchOne();
        }
        // A VO that matches no entity fails with an exception instead of converting to null.
        if (entity == null) {
            throw new IllegalArgumentException("No " + type.getSimpleName() + " is identified by " + vo.getClass().getSimpleName());
        }
        return entity;
    }
}
