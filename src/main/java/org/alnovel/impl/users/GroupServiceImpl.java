/*
 * Group service that saves through CrudServiceImpl. The first time an admin group is saved, it
 * gets an admin product with the same name and network.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.users.AdminGroup;
import org.alnovel.entities.users.AdminProduct;
import org.alnovel.entities.users.BasicGroup;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.users.groups.BasicGroupDTO;
import org.springframework.stereotype.Service;

@Service
public class GroupServiceImpl extends CrudServiceImpl<BasicGroup, BasicGroupDTO> implements GroupServiceLocal {

    /**
     * A new admin group also gets its admin product.
     */
    @Override
    public BasicGroup save(BasicGroupDTO dto) {
        BasicGroup group = super.save(dto);
        // The null check keeps later saves from creating a second product; groups that are not
        // AdminGroup are returned as saved.
        if (group instanceof AdminGroup adminGroup && adminGroup.getAdminProduct() == null) {
            AdminProduct product = new AdminProduct();
            product.setName(group.getName());
            product.setNetwork(group.getNetwork());
            entityManagerHandler.persist(product);
            adminGroup.setAdminProduct(product);
        }
        return group;
    }
}
