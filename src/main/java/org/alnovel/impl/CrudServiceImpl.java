/*
 * Base class for CrudService implementations. It resolves the entity class from the subclass's
 * generic argument, then reads and writes through EntityManagerHandler. ConversionHandler maps
 * between entities, DTOs and VOs. load goes from find to toDTO. save reads the DTO's id to choose
 * between creating and updating. list queries the current network with Querydsl.
 */
package org.alnovel.impl;

import java.util.List;

import com.querydsl.core.types.dsl.PathBuilder;

import org.alnovel.entities.BaseEntity;
import org.alnovel.entities.NetworkedEntity;
import org.alnovel.impl.utils.ConversionHandler;
import org.alnovel.impl.utils.persistence.EntityManagerHandler;
import org.alnovel.model.BaseVO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;

public abstract class CrudServiceImpl<E extends BaseEntity, D> implements CrudService<E, D> {
    @Autowired
    protected ConversionHandler conversionHandler;
    @Autowired
    protected EntityManagerHandler entityManagerHandler;

    @SuppressWarnings("unchecked")
    protected final Class<E> entityClass = (Class<E>) ResolvableType.forClass(getClass()).as(CrudServiceImpl.class).resolveGeneric(0);

    @Override
    @SuppressWarnings("unchecked")
    public D toDTO(E entity) {
        // dtoClass chooses the DTO class from the entity, so the result may be a subtype of D; the
        // cast is unchecked.
        return (D) conversionHandler.convert(conversionHandler.dtoClass(entity), entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends D> T load(Long id) {
        // The T chosen by the caller is not checked here, so a wrong T shows up as a
        // ClassCastException at the call site.
        return (T) toDTO(entityManagerHandler.find(entityClass, id));
    }

    @Override
    @SuppressWarnings("unchecked")
    public E save(D dto) {
        // Reads the DTO property named by BaseVO.ID through a Spring bean wrapper, which throws if
        // the DTO has no readable property of that name.
        Long id = (Long) PropertyAccessorFactory.forBeanPropertyAccess(dto).getPropertyValue(BaseVO.ID);
        // With no id, the new instance is of whatever entity class conversionHandler maps the DTO
        // to, which may be a subclass of E. With an id, the existing row of entityClass is loaded
        // instead.
        E entity = id == null ? (E) BeanUtils.instantiateClass(conversionHandler.entityClass(dto)) : entityManagerHandler.find(entityClass, id);
        // Copying before persist means a new entity already has its values when it is persisted.
        conversionHandler.copy(dto, entity);
        if (id == null) {
            // The network is assigned only on creation, so an update never moves an entity to
            // another network.
            if (entity instanceof NetworkedEntity networked) {
                networked.setNetwork(entityManagerHandler.getNetwork());
            }
            // Only new entities are persisted; an existing one is not passed to persist here.
            entityManagerHandler.persist(entity);
        }
        return entity;
    }

    /**
     * The entities of the current network, as VOs of the given class.
     */
    protected <V> List<V> list(Class<V> voClass) {
        // Querydsl path over entityClass under the alias "entity", used in both the select and the
        // network filter.
        PathBuilder<E> entity = new PathBuilder<>(entityClass, "entity");
        // An empty result gives an empty list. Stream.toList returns an unmodifiable list, so
        // callers cannot add to it.
        return entityManagerHandler.selectFrom(entity).where(entityManagerHandler.inNetwork(entity)).fetch().stream()
                .map(e -> conversionHandler.convert(voClass, e)).toList();
    }
}
