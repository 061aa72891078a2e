/*
 * Checks the populator helpers and service rules that the population code relies on: transfer type
 * direction, enabled profile fields, random custom field values, password actions, channel
 * passwords along the configuration chain, password validation at registration and loading of
 * script resources. Except for the direction test, which needs only unsaved account types, each
 * test runs in rolledBack, so the fields, groups, products and configurations saved here are
 * discarded. The private helpers at the end save fields, groups and registrations with only the
 * settings each test needs.
 */
package org.alnovel.db;

import static org.alnovel.impl.utils.PasswordActionHelper.setAtRegistration;
import static org.alnovel.impl.utils.PasswordActionHelper.setPasswordActions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.alnovel.entities.banking.SystemAccountType;
import org.alnovel.entities.banking.UserAccountType;
import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.CustomFieldPossibleValue;
import org.alnovel.entities.users.MemberGroup;
import org.alnovel.entities.users.MemberProduct;
import org.alnovel.entities.users.User;
import org.alnovel.entities.users.UserCustomField;
import org.alnovel.entities.users.UserCustomFieldPossibleValue;
import org.alnovel.entities.users.UserCustomFieldValue;
import org.alnovel.impl.banking.TransferTypeServiceLocal;
import org.alnovel.impl.users.ProfileFieldHandler;
import org.alnovel.impl.users.UserCustomFieldServiceLocal;
import org.alnovel.model.access.PasswordException;
import org.alnovel.model.access.passwordtypes.PasswordTypeVO;
import org.alnovel.model.banking.transfertypes.TransferTypeDirection;
import org.alnovel.model.system.channelconfigurations.UserChannelAccess;
import org.alnovel.model.system.configurations.ConfigurationDTO;
import org.alnovel.model.system.configurations.ConfigurationVO;
import org.alnovel.model.system.fields.CustomFieldType;
import org.alnovel.model.users.fields.UserCustomFieldDTO;
import org.alnovel.model.users.groups.GroupSetDTO;
import org.alnovel.model.users.groups.GroupSetVO;
import org.alnovel.model.users.groups.GroupVO;
import org.alnovel.model.users.groups.MemberGroupDTO;
import org.alnovel.model.users.products.MemberProductDTO;
import org.alnovel.model.users.products.ProductPasswordActionDTO;
import org.alnovel.model.users.users.BasicProfileField;
import org.alnovel.model.users.users.PasswordRegistrationDTO;
import org.alnovel.model.users.users.UserRegistrationDTO;
import org.junit.jupiter.api.Test;

/**
 * The rules that the populations rest on, each test on a base population that is rolled back.
 */
class PopulatorRulesTest extends BasePopulationTest {
    @Test
    void resolvesTheDirectionFromTheAccountTypes() {
        TransferTypeServiceLocal service = context.getBean(TransferTypeServiceLocal.class);
        SystemAccountType system = new SystemAccountType();
        UserAccountType user = new UserAccountType();
        // The first argument is the source and the second the target account type; unsaved
        // instances suffice, so no transaction is opened.
        assertEquals(TransferTypeDirection.SYSTEM_TO_SYSTEM, service.resolveDirection(system, system));
        assertEquals(TransferTypeDirection.SYSTEM_TO_USER, service.resolveDirection(system, user));
        assertEquals(TransferTypeDirection.USER_TO_SYSTEM, service.resolveDirection(user, system));
        assertEquals(TransferTypeDirection.USER_TO_USER, service.resolveDirection(user, user));
    }

    @Test
    void enablesTheProfileFieldsOfTheGroupAndGroupSetProducts() {
        ProfileFieldHandler handler = context.getBean(ProfileFieldHandler.class);
        rolledBack(populator -> {
            UserCustomField birthday = field(CustomFieldType.DATE);
            UserCustomField url = field(CustomFieldType.URL);
            UserCustomField hidden = field(CustomFieldType.TEXT);
            // The group comes with its own group set, so products can be assigned to either of
            // them.
            MemberGroup group = group(populator);
            MemberProductDTO setProduct = (MemberProductDTO) populator.productService.toDTO(new MemberProduct());
            // The group set product starts from the basic profile fields and adds the birthday
            // date field with every flag on.
            setProduct.setMyProfileFields(populator.createProductMyBasicProfileFields());
            setProduct.getMyProfileFields().add(populator.createProductMyProfileField(birthday, true, true, true, true, true));
            populator.assignProductToBasicGroup(populator.save(populator.productService, setProduct), group.getGroupSet());
            MemberProductDTO groupProduct = (MemberProductDTO) populator.productService.toDTO(new MemberProduct());
            // The group product shows the URL field with some flags on and the text field with all
            // flags off.
            groupProduct.setMyProfileFields(List.of(populator.createProductMyProfileField(url, true, false, false, true, false),
                    populator.createProductMyProfileField(hidden, false, false, false, false, false)));
            populator.assignProductToBasicGroup(populator.save(populator.productService, groupProduct), group);

            // The enabled fields combine both products. Name, username and email come from the
            // basic list, birthday from the group set product and URL from the group product; the
            // text field, with no flag set, is left out.
            List<?> fields = handler.getEnabledProfileFields(new User(group));
            assertEquals(Set.of(BasicProfileField.NAME, BasicProfileField.USERNAME, BasicProfileField.EMAIL, birthday, url), Set.copyOf(fields));
            // getCustomFields keeps only the custom fields from that list, dropping the basic
            // ones.
            assertEquals(Set.of(birthday, url), Set.copyOf(handler.getCustomFields(handler.getEnabledProfileFields(new User(group)))));
        });
    }

    @Test
    void setsARandomValueValidForEachFieldType() {
        rolledBack(populator -> {
            UserCustomField gender = field(CustomFieldType.SINGLE_SELECTION);
            populator.createPossibleValues(gender, UserCustomFieldPossibleValue.class, "Male", "Female");
            // The chosen value is one of the field's own possible values.
            CustomFieldPossibleValue possibleValue = randomValue(populator, gender).getPossibleValue();
            assertEquals(gender, possibleValue.getField());
            // A random date lies before now, a random URL uses https and random text has 20
            // characters.
            assertTrue(randomValue(populator, field(CustomFieldType.DATE)).getDateValue().before(new Date()));
            assertEquals("https", URI.create(randomValue(populator, field(CustomFieldType.URL)).getStringValue()).getScheme());
            assertEquals(20, randomValue(populator, field(CustomFieldType.TEXT)).getStringValue().length());
        });
    }

    @Test
    void fillsAndSetsThePasswordActionsOfEachPasswordType() {
        rolledBack(populator -> {
            MemberProductDTO dto = (MemberProductDTO) populator.productService.toDTO(new MemberProduct());
            // A new product's DTO comes with one password action per password type, login first
            // and transaction second.
            assertEquals(List.of(populator.loginPassword.getId(), populator.transactionPassword.getId()),
                    dto.getPasswordActions().stream().map(action -> action.getPasswordType().getId()).toList());
            assertEquals(2, dto.getUserPasswordActions().size());
            // Change and reset are turned on for every action; setAtRegistration then marks only
            // the login type.
            setPasswordActions(dto.getPasswordActions(), true);
            setAtRegistration(dto, populator.loginPassword);
            // Saving and reloading checks that these flags are stored and come back in the same
            // order.
            MemberProductDTO saved = populator.productService.load(populator.save(populator.productService, dto).getId());
            ProductPasswordActionDTO login = saved.getPasswordActions().get(0);
            ProductPasswordActionDTO transaction = saved.getPasswordActions().get(1);
            assertTrue(login.isChange() && login.isReset() && login.isAtRegistration());
            assertTrue(transaction.isChange() && transaction.isReset() && !transaction.isAtRegistration());
        });
    }

    @Test
    void usesThePasswordsOfTheGroupConfigurationAndItsParents() {
        rolledBack(populator -> {
            // The main and mobile channels of the global default both require the login password.
            populator.setChannelConfiguration(populator.globalDefaultConfig, populator.mainChannel, UserChannelAccess.ENFORCED_ENABLED, populator.loginPassword, null, null);
            populator.setChannelConfiguration(populator.globalDefaultConfig, populator.mobileChannel, UserChannelAccess.ENFORCED_ENABLED, populator.loginPassword, null, null);
            ConfigurationDTO dto = new ConfigurationDTO();
            dto.setParent(new ConfigurationVO(populator.globalDefaultConfig.getId()));
            Configuration child = populator.save(populator.configurationService, dto);
            // The child configuration overrides the mobile channel with the transaction password.
            populator.setChannelConfiguration(child, populator.mobileChannel, UserChannelAccess.DEFAULT_ENABLED, populator.transactionPassword,
                    populator.transactionPassword, null);
            MemberGroup group = group(populator);
            // Before the group is bound to the child, its user gets only the global default's
            // login password.
            assertEquals(Set.of(populator.loginPassword), populator.configurationHandler.getAccessor(new User(group)).getPasswords());
            populator.setGroupConfiguration(group, child);
            // Once bound to the child, the user gets the passwords of the child and of its parent
            // together.
            assertEquals(Set.of(populator.loginPassword, populator.transactionPassword),
                    populator.configurationHandler.getAccessor(new User(group)).getPasswords());
        });
    }

    @Test
    void registersOnlyPasswordsThatFollowTheRules() {
        rolledBack(populator -> {
            // A five-digit password is refused even with a matching confirmation, and a six-digit
            // one is refused when the confirmation differs.
            assertThrows(PasswordException.class, () -> populator.userService.register(registration(populator, "12345", "12345")));
            assertThrows(PasswordException.class, () -> populator.userService.register(registration(populator, "123456", "654321")));
        });
    }

    @Test
    void loadsOnlyTheGroovyScriptsThatExist() {
        rolledBack(populator -> {
            // When the second argument is true, a missing resource yields null; when it is false,
            // the same path throws.
            assertNotNull(populator.loadGroovyScript("/development/scripts/trace-library.script", true));
            assertNull(populator.loadGroovyScript("/development/scripts/trace-extension_point.update", true));
            assertThrows(IllegalArgumentException.class, () -> populator.loadGroovyScript("/development/scripts/trace-extension_point.update", false));
        });
    }

    /**
     * Saves a custom field with only its type set, under the current session.
     */
    private static UserCustomField field(CustomFieldType type) {
        UserCustomFieldDTO dto = new UserCustomFieldDTO();
        dto.setType(type);
        return context.getBean(UserCustomFieldServiceLocal.class).save(dto);
    }

    /**
     * Fills a random value for the field without saving it, so the test can inspect it directly.
     */
    private static UserCustomFieldValue randomValue(BasicPopulator populator, UserCustomField field) {
        UserCustomFieldValue value = new UserCustomFieldValue();
        value.setField(field);
        populator.setRandomValue(value);
        return value;
    }

    /**
     * A member group in a group set.
     */
    private static MemberGroup group(BasicPopulator populator) {
        MemberGroupDTO dto = new MemberGroupDTO();
        // The group set must be saved first so that the group can refer to it by id.
        dto.setGroupSet(new GroupSetVO(populator.save(populator.groupService, new GroupSetDTO()).getId()));
        return (MemberGroup) populator.save(populator.groupService, dto);
    }

    /**
     * Builds a registration into the global administrators group that assigns one login password
     * with the given value and confirmation.
     */
    private static UserRegistrationDTO registration(BasicPopulator populator, String password, String confirmation) {
        UserRegistrationDTO dto = new UserRegistrationDTO();
        dto.setGroup(new GroupVO(populator.globalAdminsGroup.getId()));
        PasswordRegistrationDTO passwordDto = new PasswordRegistrationDTO();
        passwordDto.setAssign(true);
        passwordDto.setValue(password);
        passwordDto.setConfirmationValue(confirmation);
        passwordDto.setType(new PasswordTypeVO(populator.loginPassword.getId()));
        dto.setPasswords(List.of(passwordDto));
        return dto;
    }
}
