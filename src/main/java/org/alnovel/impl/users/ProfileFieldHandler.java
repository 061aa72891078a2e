/*
 * Collects the profile fields a user may see from the member products of the user's group and,
 * when the group is a plain user group, of its group set. A second method keeps only the custom
 * ones. Products are merged in an insertion-ordered set, so a product linked twice is read once
 * and the group's own products come first. Fields keep the order in which they are first met.
 */
package org.alnovel.impl.users;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.alnovel.entities.users.MemberProduct;
import org.alnovel.entities.users.Product;
import org.alnovel.entities.users.ProductMyProfileField;
import org.alnovel.entities.users.User;
import org.alnovel.entities.users.UserCustomField;
import org.alnovel.entities.users.UserGroup;
import org.alnovel.model.users.users.ProfileField;
import org.hibernate.Hibernate;
import org.springframework.stereotype.Component;

@Component
public class ProfileFieldHandler {

    /**
     * The profile fields that the member products of the user's group and of its group set enable, each once.
     */
    public List<ProfileField> getEnabledProfileFields(User user) {
        Set<Product> products = new LinkedHashSet<>(user.getGroup().getProducts());
        // Hibernate.unproxy exposes the real class, so the pattern match also works on a lazy
        // proxy. Groups of other subclasses, and groups without a group set, add no products here.
        if (Hibernate.unproxy(user.getGroup()) instanceof UserGroup group && group.getGroupSet() != null) {
            products.addAll(group.getGroupSet().getProducts());
        }
        List<ProfileField> fields = new ArrayList<>();
        for (Product product : products) {
            // Only member products carry profile field settings; other product kinds are passed
            // over.
            if (Hibernate.unproxy(product) instanceof MemberProduct memberProduct) {
                for (ProductMyProfileField field : memberProduct.getMyProfileFields()) {
                    // An entry points either at a custom field or at a basic one. The custom field
                    // is used when set, otherwise the basic one.
                    ProfileField profileField = field.getCustomField() == null ? field.getBasicField() : field.getCustomField();
                    // Disabled entries are skipped. A field enabled by two products is added once,
                    // because List.contains compares with equals.
                    if (field.isEnabled() && !fields.contains(profileField)) {
                        fields.add(profileField);
                    }
                }
            }
        }
        return fields;
    }

    public List<UserCustomField> getCustomFields(List<ProfileField> profileFields) {
        return profileFields.stream().filter(UserCustomField.class::isInstance).map(UserCustomField.class::cast).toList();
    }
}
