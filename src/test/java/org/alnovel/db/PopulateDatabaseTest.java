/*
 * Runs the population entry point against a freshly reset database and checks the stored result
 * through TestDatabase.read, so each check uses its own context. With no arguments only the base
 * population is written. Given the class name of DevelopmentPopulator, a fuller data set is
 * written, and the test checks configurations, content, banking, users and scripts. Nothing is
 * rolled back here, unlike in the BasePopulationTest subclasses, so each test resets first and
 * leaves its data in place.
 */
package org.alnovel.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.alnovel.TestDatabase;
import org.alnovel.db.development.DevelopmentPopulator;
import org.alnovel.entities.BaseEntity;
import org.alnovel.entities.QApplication;
import org.alnovel.entities.access.QChannel;
import org.alnovel.entities.access.QPassword;
import org.alnovel.entities.access.QPasswordType;
import org.alnovel.entities.banking.AccountFee;
import org.alnovel.entities.banking.Currency;
import org.alnovel.entities.banking.PaymentTransferType;
import org.alnovel.entities.banking.QAccountFee;
import org.alnovel.entities.banking.QCurrency;
import org.alnovel.entities.banking.QPaymentTransferType;
import org.alnovel.entities.contentmanagement.QMenuEntry;
import org.alnovel.entities.contentmanagement.QSystemImage;
import org.alnovel.entities.marketplace.QAdCategory;
import org.alnovel.entities.messaging.QMessageCategory;
import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.CustomScript;
import org.alnovel.entities.system.QConfiguration;
import org.alnovel.entities.system.QCustomScript;
import org.alnovel.entities.system.QLanguage;
import org.alnovel.entities.users.AdminGroup;
import org.alnovel.entities.users.AdminProduct;
import org.alnovel.entities.users.MemberProduct;
import org.alnovel.entities.users.QAdminGroup;
import org.alnovel.entities.users.QBasicGroup;
import org.alnovel.entities.users.QBrokering;
import org.alnovel.entities.users.QProduct;
import org.alnovel.entities.users.QUser;
import org.alnovel.entities.users.QUserAddress;
import org.alnovel.entities.users.QUserCustomFieldValue;
import org.alnovel.model.banking.transfertypes.TransferTypeDirection;
import org.alnovel.model.contentmanagement.contentitems.ContentItemVisibility;
import org.alnovel.model.system.languages.BuiltinLanguage;
import org.alnovel.model.users.groups.AdminGroupType;
import org.alnovel.model.utils.TimeField;
import org.junit.jupiter.api.Test;
import org.springframework.beans.PropertyAccessorFactory;

class PopulateDatabaseTest {

    @Test
    void basePopulation() throws Exception {
        TestDatabase.reset();
        // An empty argument array selects the base population only.
        PopulateDatabase.main(new String[0]);
        TestDatabase.read(db -> {
            // The Querydsl fetchOne throws when more than one row matches, so this also checks
            // that a single application row exists.
            assertNull(db.selectFrom(QApplication.application).fetchOne().getLicenseKey());
            // Ordering by id checks the creation order of the channels, not just their names.
            assertEquals(List.of("main", "webServices", "mobile"), db.from(QChannel.channel).select(QChannel.channel.internalName).orderBy(QChannel.channel.id.asc()).fetch());
            QPasswordType passwordType = QPasswordType.passwordType;
            // Minimum lengths in creation order: the first password type needs six characters and
            // the second four.
            assertEquals(List.of(6, 4), db.from(passwordType).select(passwordType.minLength).orderBy(passwordType.id.asc()).fetch());
            assertEquals(List.of(BuiltinLanguage.EN, BuiltinLanguage.ES), db.from(QLanguage.language).select(QLanguage.language.template).fetch());
            Configuration configuration = db.selectFrom(QConfiguration.configuration).fetchOne();
            // The only configuration is the root, with no parent and no network.
            assertTrue(configuration.getParent() == null && configuration.getNetwork() == null);
            AdminGroup admins = db.selectFrom(QAdminGroup.adminGroup).fetchOne();
            assertEquals(AdminGroupType.GLOBAL, admins.getAdminType());
            assertEquals("Global administrators", admins.getAdminProduct().getName());
            // The base population creates no users.
            assertFalse(db.from(QUser.user).hasResults());
        });
    }

    @Test
    void developmentPopulation() throws Exception {
        TestDatabase.reset();
        // The populator is named by its class name, passed as the single argument.
        PopulateDatabase.main(new String[] { DevelopmentPopulator.class.getName() });
        TestDatabase.read(db -> {
            // Unlike the base population, a license key is stored, and it has 16 elements.
            assertEquals(16, db.selectFrom(QApplication.application).fetchOne().getLicenseKey().length);

            QConfiguration configuration = QConfiguration.configuration;
            // Maps each non-root configuration name to its parent's name: two network
            // configurations under the global default, each with one child. toMap throws on a
            // repeated key, so a duplicate name would also fail here.
            assertEquals(Map.of("England", "Global default", "Spain", "Global default", "London", "England", "Madrid", "Spain"),
                    db.selectFrom(configuration).where(configuration.parent().isNotNull()).fetch().stream()
                            .collect(Collectors.toMap(Configuration::getName, c -> c.getParent().getName())));
            Configuration global = db.selectFrom(configuration).where(configuration.parent().isNull()).fetchOne();
            // The root configuration holds exactly three channel configurations.
            assertEquals(3, global.getChannelConfigurations().size());
            QSystemImage image = QSystemImage.systemImage;
            Long logoId = db.from(image).select(image.id).where(image.category().name.eq("Global images")).fetchFirst();
            // The login header embeds the logo from the Global images category by its generated
            // id, so the header content can only be built after the image is saved.
            assertTrue(global.getLoginHeaderContent().getContent().contains("src=\"images/system/" + logoId + "\""));
            QMenuEntry menu = QMenuEntry.menuEntry;
            assertEquals(Set.of("Invest in Alnovel", "Mobile banking"),
                    Set.copyOf(db.from(menu).select(menu.name).where(menu.visibility.eq(ContentItemVisibility.GUESTS)).fetch()));

            QPaymentTransferType tt = QPaymentTransferType.paymentTransferType;
            Map<String, TransferTypeDirection> directions = db.selectFrom(tt).fetch().stream()
                    .collect(Collectors.toMap(PaymentTransferType::getName, PaymentTransferType::getDirection));
            // containsAll on the entry sets checks that these four names have these directions,
            // while other transfer types may also exist.
            assertTrue(directions.entrySet().containsAll(Map.of("Debit to User Units", TransferTypeDirection.SYSTEM_TO_USER,
                    "Community to Debit Units", TransferTypeDirection.SYSTEM_TO_SYSTEM, "User to Debit Units", TransferTypeDirection.USER_TO_SYSTEM,
                    "Trade transfer Units", TransferTypeDirection.USER_TO_USER).entrySet()));
            // fetchOne means exactly one account fee exists. It charges through Fee TT on the unit
            // account type, recurring every 1 month.
            AccountFee fee = db.selectFrom(QAccountFee.accountFee).fetchOne();
            assertEquals(List.of("Fee TT", "Cuenta de unidades", 1, TimeField.MONTHS), List.of(fee.getTransferType().getName(),
                    fee.getAccountType().getName(), fee.getRecurrence().getAmount(), fee.getRecurrence().getField()));
            Currency euro = db.selectFrom(QCurrency.currency).where(QCurrency.currency.name.eq("Euro")).fetchOne();
            // The euro currency has precision 2, and its transaction numbers are padded to 7
            // places and end with the given suffix.
            assertEquals(List.of(2, 7, "\u20AC"), List.of(euro.getPrecision(), euro.getTransactionNumber().getPadLength(), euro.getTransactionNumber().getSuffix()));
            QAdCategory adCategory = QAdCategory.adCategory;
            // Indoor sits two levels below Leisure in the ad category tree.
            assertEquals("Leisure", db.selectFrom(adCategory).where(adCategory.name.eq("Indoor")).fetchOne().getParent().getParent().getName());
            // The cast requires the product named Spain to be a member product.
            MemberProduct spain = (MemberProduct) db.selectFrom(QProduct.product).where(QProduct.product.name.eq("Spain")).fetchOne();
            assertEquals(List.of(5, "Cuenta de unidades", Set.of("Fee 10%")), List.of(spain.getMaxAds(), spain.getUserAccount().getName(), names(spain.getAccountFees())));
            QMessageCategory category = QMessageCategory.messageCategory;
            assertEquals(List.of("Support", "Loan request", "Commercial contact"), db.from(category).select(category.name).orderBy(category.position.asc()).fetch());

            QBasicGroup group = QBasicGroup.basicGroup;
            // The Consumers group holds exactly these products; names compares them as a set.
            assertEquals(Set.of("Consumer", "Unit account", "Advertisements"),
                    names(db.selectFrom(group).where(group.name.eq("Consumers")).fetchOne().getProducts()));
            AdminProduct englandAdmins = db.selectFrom(QAdminGroup.adminGroup).where(QAdminGroup.adminGroup.name.eq("England administrators")).fetchOne().getAdminProduct();
            // The England administrators' product manages both debit system accounts and exactly
            // the individual products listed next.
            assertEquals(Set.of("Debit euros", "Debit units"), names(englandAdmins.getSystemAccounts()));
            assertEquals(Set.of("Brokers", "England", "Business", "Consumer", "Unit account", "Euro account", "Advertisements", "Webshop"),
                    names(englandAdmins.getManageIndividualProducts()));
            // The global administrators manage the same two system accounts.
            assertEquals(Set.of("Debit euros", "Debit units"), names(db.selectFrom(QAdminGroup.adminGroup)
                    .where(QAdminGroup.adminGroup.adminType.eq(AdminGroupType.GLOBAL)).fetchOne().getAdminProduct().getSystemAccounts()));

            QUser user = QUser.user;
            // Ordering by id checks that exactly these 15 users exist and were created in this
            // order.
            assertEquals(List.of("admin", "ennetadm", "enlocaladm", "broker1", "broker2", "c1", "c2", "c3", "b1", "b2", "b3", "esnetadm", "eslocaladm", "usuario1", "usuario2"),
                    db.from(user).select(user.username).orderBy(user.id.asc()).fetch());
            QPassword password = QPassword.password;
            // Every stored password is of the login type, and there are as many passwords as
            // users.
            assertEquals(List.of("login"), db.from(password).select(password.type().internalName).distinct().fetch());
            assertEquals(15, db.from(password).fetchCount());
            QUserCustomFieldValue value = QUserCustomFieldValue.userCustomFieldValue;
            // The map must match exactly, so these eight users have three custom field values each
            // and every other user has none.
            assertEquals(Map.of("c1", 3L, "c2", 3L, "c3", 3L, "b1", 3L, "b2", 3L, "b3", 3L, "usuario1", 3L, "usuario2", 3L),
                    db.from(value).groupBy(value.user().username).select(value.user().username, value.count()).fetch().stream()
                            .collect(Collectors.toMap(t -> t.get(0, String.class), t -> t.get(1, Long.class))));
            // No value is empty: each has a string, a date or a possible value set.
            assertFalse(db.from(value).where(value.stringValue.isNull(), value.dateValue.isNull(), value.possibleValue().isNull()).hasResults());
            assertEquals(6, db.from(QUserAddress.userAddress).fetchCount());
            QBrokering brokering = QBrokering.brokering;
            // Each element is the broker's username and the brokered user's username joined by a
            // space; the set ignores order.
            assertEquals(Set.of("broker1 c1", "broker1 b1", "broker2 c2", "broker2 b2"), Set.copyOf(db.from(brokering)
                    .select(brokering.broker().username.concat(" ").concat(brokering.user().username)).fetch()));

            QCustomScript script = QCustomScript.customScript;
            CustomScript extensionPoint = db.selectFrom(script).where(script.name.eq("Trazabilidad: Extension point")).fetchOne();
            // The extension point script depends only on the library script and defines only a
            // CREATE function; four scripts exist in all.
            assertEquals(Set.of("Trazabilidad: Library"), names(extensionPoint.getDependencies()));
            assertEquals(Set.of("CREATE"), extensionPoint.getFunctions().keySet());
            assertEquals(4, db.from(script).fetchCount());
        });
    }

    /**
     * Reads the name bean property of each entity through Spring's bean wrapper, so entities of
     * any type that has that property can be compared. The result is a set, so order is lost and
     * equal names collapse.
     */
    private static Set<String> names(Set<? extends BaseEntity> entities) {
        return entities.stream().map(e -> (String) PropertyAccessorFactory.forBeanPropertyAccess(e).getPropertyValue("name"))
                .collect(Collectors.toSet());
    }
}
