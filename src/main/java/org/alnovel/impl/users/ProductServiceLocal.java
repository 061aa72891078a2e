/*
 * Declares the CRUD service for products and their DTOs, with one extra lookup of the current
 * network's products filtered by role.
 */
package org.alnovel.impl.users;

import java.util.Collection;
import java.util.List;

import org.alnovel.entities.users.Product;
import org.alnovel.impl.CrudService;
import org.alnovel.model.access.Role;
import org.alnovel.model.users.products.ProductDTO;

public interface ProductServiceLocal extends CrudService<Product, ProductDTO> {

    /**
     * The products of the current network for the given roles: member products, broker products or both.
     */
    List<Product> listByRoles(Collection<Role> roles);
}
