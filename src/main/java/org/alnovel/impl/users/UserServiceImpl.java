/*
 * Registers a new user from a registration DTO. The group is resolved through ConversionHandler,
 * and the user is persisted in that group's network. Then each custom value and each password
 * marked for assignment is stored against the new user. The user is persisted first, so the values
 * and passwords created after it reference a managed entity. The result wraps a UserVO converted
 * from the new user.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.access.PasswordType;
import org.alnovel.entities.users.Group;
import org.alnovel.entities.users.User;
import org.alnovel.entities.users.UserCustomFieldValue;
import org.alnovel.impl.access.PasswordServiceLocal;
import org.alnovel.impl.utils.ConversionHandler;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.access.PasswordException;
import org.alnovel.model.access.passwords.PasswordStatus;
import org.alnovel.model.users.fields.UserCustomFieldValueDTO;
import org.alnovel.model.users.users.PasswordRegistrationDTO;
import org.alnovel.model.users.users.UserRegistrationDTO;
import org.alnovel.model.users.users.UserRegistrationResult;
import org.alnovel.model.users.users.UserVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserServiceLocal {
    @Autowired
    private ConversionHandler conversionHandler;
    @Autowired
    private RawEntityManagerHandler rawEntityManagerHandler;
    @Autowired
    private PasswordServiceLocal passwordService;

    @Override
    public UserRegistrationResult register(UserRegistrationDTO dto) throws PasswordException {
        // The group from the DTO is converted to a Group entity. When it is a VO,
        // ConversionHandler looks it up by id or internal name and throws IllegalArgumentException
        // if nothing matches.
        User user = new User(conversionHandler.convert(Group.class, dto.getGroup()));
        user.setName(dto.getName());
        user.setUsername(dto.getUsername());
        user.setEmail(dto.getEmail());
        // The network is always taken from the group, never from the DTO.
        user.setNetwork(user.getGroup().getNetwork());
        rawEntityManagerHandler.persist(user);
        // Each value DTO becomes a new UserCustomFieldValue through ConversionHandler.copy. The
        // copy never sets the id on an entity, and the owner is set here afterwards.
        for (UserCustomFieldValueDTO valueDto : dto.getCustomValues()) {
            UserCustomFieldValue value = conversionHandler.convert(UserCustomFieldValue.class, valueDto);
            value.setUser(user);
            rawEntityManagerHandler.persist(value);
        }
        for (PasswordRegistrationDTO password : dto.getPasswords()) {
            // Entries whose assign flag is off are neither checked nor created.
            if (password.isAssign()) {
                // The first mismatch throws PasswordException and stops the loop. Passwords
                // earlier in the list have already been handed to the password service by then.
                if (!password.getValue().equals(password.getConfirmationValue())) {
                    throw new PasswordException("The password confirmation does not match");
                }
                // Each assigned password is created as ACTIVE, under the PasswordType entity
                // converted from the entry's type.
                passwordService.create(user, conversionHandler.convert(PasswordType.class, password.getType()), password.getValue(), PasswordStatus.ACTIVE);
            }
        }
        return new UserRegistrationResult(conversionHandler.convert(UserVO.class, user));
    }
}
