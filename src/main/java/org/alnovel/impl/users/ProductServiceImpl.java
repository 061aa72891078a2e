/*
 * Product service on CrudServiceImpl with two additions. toDTO reads all password type ids in
 * ascending order and appends a blank action for each id the DTO lacks. listByRoles finds products
 * of the requested subtypes.
 */
package org.alnovel.impl.users;

import java.util.Collection;
import java.util.List;

import com.querydsl.core.types.dsl.PathBuilder;

import org.alnovel.entities.access.QPasswordType;
import org.alnovel.entities.users.BrokerProduct;
import org.alnovel.entities.users.MemberProduct;
import org.alnovel.entities.users.Product;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.access.Role;
import org.alnovel.model.access.passwordtypes.PasswordTypeVO;
import org.alnovel.model.users.products.MemberProductDTO;
import org.alnovel.model.users.products.ProductDTO;
import org.alnovel.model.users.products.ProductPasswordActionDTO;
import org.springframework.stereotype.Service;

@Service
public class ProductServiceImpl extends CrudServiceImpl<Product, ProductDTO> implements ProductServiceLocal {

    /**
     * The password actions of the DTO hold one entry for each password type.
     */
    @Override
    public ProductDTO toDTO(Product entity) {
        ProductDTO dto = super.toDTO(entity);
        QPasswordType passwordType = QPasswordType.passwordType;
        // Queried once and shared by both action lists.
        List<Long> passwordTypeIds = entityManagerHandler.from(passwordType).select(passwordType.id).orderBy(passwordType.id.asc()).fetch();
        addPasswordActions(dto.getUserPasswordActions(), passwordTypeIds);
        // Only member products carry their own password actions besides the user ones.
        if (dto instanceof MemberProductDTO member) {
            addPasswordActions(member.getPasswordActions(), passwordTypeIds);
        }
        return dto;
    }

    @Override
    public List<Product> listByRoles(Collection<Role> roles) {
        PathBuilder<Product> product = new PathBuilder<>(Product.class, "product");
        // Role.MEMBER maps to MemberProduct and every other role to BrokerProduct, so roles
        // holding MEMBER and any other role match either subtype.
        Class<?>[] types = roles.stream().map(role -> role == Role.MEMBER ? MemberProduct.class : BrokerProduct.class).toArray(Class[]::new);
        return entityManagerHandler.selectFrom(product).where(entityManagerHandler.inNetwork(product), product.instanceOfAny(types)).fetch();
    }

    private static void addPasswordActions(List<ProductPasswordActionDTO> actions, List<Long> passwordTypeIds) {
        for (Long id : passwordTypeIds) {
            // Existing actions are kept. With ids [1, 2, 3] and an action already present for 2,
            // entries for 1 and 3 are appended after it, so existing entries keep their place.
            if (actions.stream().noneMatch(action -> id.equals(action.getPasswordType().getId()))) {
                ProductPasswordActionDTO action = new ProductPasswordActionDTO();
                action.setPasswordType(new PasswordTypeVO(id));
                actions.add(action);
            }
        }
    }
}
