/*
 * Checks core plumbing against a live database: nesting of sessions and transactions, resolution
 * of request data by path, conversion between entities, VOs and DTOs, and network scoping of
 * saves, lists and finds. All tests share the class context from BasePopulationTest. Most run
 * inside rolledBack, so the networks and configurations they save vanish after each test. The
 * first test drives its own transaction and checks the outcome through a separate context.
 */
package org.alnovel.db;

import static org.alnovel.utils.CollectionHelper.asSet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Set;

import org.alnovel.TestDatabase;
import org.alnovel.entities.access.Channel;
import org.alnovel.entities.access.PasswordType;
import org.alnovel.entities.access.QChannel;
import org.alnovel.entities.contentmanagement.DocumentCategory;
import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.Network;
import org.alnovel.impl.ApplicationHandler;
import org.alnovel.impl.InvocationContext;
import org.alnovel.impl.InvokerHandler;
import org.alnovel.impl.access.SessionData;
import org.alnovel.impl.access.SessionDataFactory;
import org.alnovel.impl.contentmanagement.DocumentCategoryServiceLocal;
import org.alnovel.impl.system.ConfigurationServiceLocal;
import org.alnovel.impl.system.NetworkServiceLocal;
import org.alnovel.impl.utils.ConversionHandler;
import org.alnovel.impl.utils.IdMask;
import org.alnovel.impl.utils.persistence.EntityManagerHandler;
import org.alnovel.model.access.RequestData;
import org.alnovel.model.access.channels.ChannelVO;
import org.alnovel.model.access.passwordtypes.PasswordTypeVO;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryDTO;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryVO;
import org.alnovel.model.system.configurations.AddressConfigurationDTO;
import org.alnovel.model.system.configurations.ConfigurationDTO;
import org.alnovel.model.system.networks.NetworkDTO;
import org.alnovel.model.users.addresses.AddressFields;
import org.alnovel.model.users.groups.GroupVO;
import org.alnovel.model.utils.TransactionLevel;
import org.alnovel.services.access.ServiceFacade;
import org.junit.jupiter.api.Test;

/**
 * Sessions, transactions, request data, conversion and network scoping, each test on a base population that is rolled
 * back.
 */
class FoundationTest extends BasePopulationTest {
    @Test
    void rollsBackWithoutExceptionAndRestoresTheSession() {
        InvokerHandler invokerHandler = context.getBean(InvokerHandler.class);
        SessionData outer = new SessionData();
        SessionData inner = SessionDataFactory.system((Network) null);
        // The inner transaction runs under the inner session, nested in a runAs of the outer one.
        // It marks itself rollback-only instead of throwing, so rollback without an exception is
        // exercised.
        invokerHandler.runAs(outer, () -> invokerHandler.runAsInTransaction(inner, TransactionLevel.READ_WRITE, status -> {
            assertSame(inner, InvocationContext.getSessionData());
            context.getBean(EntityManagerHandler.class).persist(new Channel());
            status.setRollbackOnly();
            return null;
        }));
        // Once both calls return, no session is left on the thread, so neither the inner nor the
        // outer session leaks.
        assertNull(InvocationContext.getSessionData());
        // A separate context does the read, so only what reached the database is seen. No channel
        // row means the persisted channel was discarded; this test does not populate, so no other
        // channels are expected.
        TestDatabase.read(db -> assertFalse(db.from(QChannel.channel).hasResults()));
    }

    @Test
    void resolvesTheRequestDataOfEachNetwork() {
        ServiceFacade facade = context.getBean(ServiceFacade.class);
        IdMask idMask = context.getBean(ApplicationHandler.class).getIdMask();
        rolledBack(populator -> {
            Network england = createNetwork("england");
            // A path starting with /global resolves to no network. The configuration id comes back
            // masked: it differs from the raw id until IdMask.remove strips the mask.
            RequestData global = facade.resolveRequestData(false, "http", "localhost", "http://localhost", "/global");
            assertNull(global.getNetworkId());
            assertNotEquals(populator.globalDefaultConfig.getId(), global.getConfigurationId());
            assertEquals(populator.globalDefaultConfig.getId(), idMask.remove(global.getConfigurationId()));

            // The first path segment selects the network by internal name, so /england/users
            // resolves to the network just saved as england.
            RequestData request = facade.resolveRequestData(true, "https", "localhost", "https://localhost", "/england/users");
            // Before the request is flagged as processed, the system session built from it carries
            // the raw ids of the network and its default configuration.
            SessionData session = SessionDataFactory.system(request);
            assertEquals(england.getId(), session.getNetworkId());
            assertEquals(england.getDefaultConfiguration().getId(), session.getConfigurationId());
            // Once the request is flagged as processed, the session takes the request's network id
            // as it stands.
            request.setProcessedIds(true);
            assertEquals(request.getNetworkId(), SessionDataFactory.system(request).getNetworkId());

            // A path naming no existing network is refused rather than treated as global.
            assertThrows(IllegalArgumentException.class, () -> facade.resolveRequestData(false, "http", "localhost", "http://localhost", "/mars"));
        });
    }

    @Test
    void convertsVOsSetsAndNestedDTOs() {
        ConversionHandler conversionHandler = context.getBean(ConversionHandler.class);
        ConfigurationServiceLocal configurationService = context.getBean(ConfigurationServiceLocal.class);
        rolledBack(populator -> {
            Channel main = populator.mainChannel;
            // The null element is dropped, so the set holds exactly one VO, that of the main
            // channel.
            Set<ChannelVO> channels = conversionHandler.convertSet(ChannelVO.class, asSet(main, null));
            assertEquals(List.of(main.getId()), channels.stream().map(ChannelVO::getId).toList());
            // The VO converts to a password type entity whose internal name is login.
            assertEquals("login", conversionHandler.convert(PasswordType.class, new PasswordTypeVO(PasswordTypeVO.INTERNAL_NAME, "login")).getInternalName());
            // A VO whose id matches no entity fails conversion instead of yielding null.
            assertThrows(IllegalArgumentException.class, () -> conversionHandler.convert(Channel.class, new ChannelVO(-1L)));

            ConfigurationDTO dto = new ConfigurationDTO();
            dto.setPossibleInitialGroups(asSet(new GroupVO(populator.globalAdminsGroup.getId())));
            dto.setAddressConfiguration(new AddressConfigurationDTO());
            dto.getAddressConfiguration().setEnabledAddressFields(asSet(AddressFields.CITY));
            // Saving resolves the group VO by id to the group already loaded in this transaction,
            // so the saved configuration holds that very instance, as assertSame checks.
            Configuration saved = configurationService.save(dto);
            assertSame(populator.globalAdminsGroup, saved.getPossibleInitialGroups().iterator().next());
            // Loading converts back to a DTO, including the nested address configuration and its
            // set of enum values.
            ConfigurationDTO loaded = configurationService.load(saved.getId());
            assertEquals(populator.globalAdminsGroup.getId(), loaded.getPossibleInitialGroups().iterator().next().getId());
            assertEquals(Set.of(AddressFields.CITY), loaded.getAddressConfiguration().getEnabledAddressFields());
        });
    }

    @Test
    void scopesSavesFindsAndListsToTheSessionNetwork() {
        DocumentCategoryServiceLocal service = context.getBean(DocumentCategoryServiceLocal.class);
        EntityManagerHandler entityManagerHandler = context.getBean(EntityManagerHandler.class);
        InvokerHandler invokerHandler = context.getBean(InvokerHandler.class);
        rolledBack(populator -> {
            Network spain = createNetwork("spain");
            // Saving a network also creates a default configuration below the global default, and
            // an administrators group whose admin product belongs to the network.
            assertEquals(populator.globalDefaultConfig, spain.getDefaultConfiguration().getParent());
            assertEquals(spain, spain.getAdministrators().getAdminProduct().getNetwork());
            DocumentCategoryDTO dto = new DocumentCategoryDTO();
            // Saved under the network's system session, the category is bound to that network.
            DocumentCategory category = invokerHandler.runAs(SessionDataFactory.system(spain), () -> service.save(dto));
            assertEquals(spain, category.getNetwork());
            assertEquals(List.of(category.getId()), invokerHandler.runAs(SessionDataFactory.system(spain),
                    () -> service.list().stream().map(DocumentCategoryVO::getId).toList()));
            // Outside that session, here the global one opened by rolledBack, both list and find
            // ignore the category: list is empty and find returns null.
            assertEquals(List.of(), service.list());
            assertNull(entityManagerHandler.find(DocumentCategory.class, category.getId()));
        });
    }

    private static Network createNetwork(String internalName) {
        // Internal name and display name are the same. The network is saved under whatever session
        // is current, which is the global one in these tests.
        NetworkDTO dto = new NetworkDTO();
        dto.setInternalName(internalName);
        dto.setName(internalName);
        return context.getBean(NetworkServiceLocal.class).save(dto);
    }
}
