/*
 * Writes a development license into a database that has none, and creates an administrator login
 * when the global admin group has no users. main builds a Spring context from the bootstrap and
 * services configurations, prepares request data for a local request, and runs Runner inside a
 * read-write transaction as a system session. Runner reads the single application row, refuses to
 * continue if a license key is already stored, encrypts a JSON license with a new key, flushes,
 * then checks for admins. Any throwable marks the transaction rollback-only and is printed, not
 * rethrown.
 */
package org.alnovel.db.development;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang3.ArrayUtils;
import org.alnovel.bootstrap.BeanHandler;
import org.alnovel.bootstrap.BootstrapConfiguration;
import org.alnovel.bootstrap.ServicesConfiguration;
import org.alnovel.entities.Application;
import org.alnovel.entities.QApplication;
import org.alnovel.entities.users.AdminGroup;
import org.alnovel.entities.users.QAdminGroup;
import org.alnovel.entities.users.QUser;
import org.alnovel.impl.ApplicationHandler;
import org.alnovel.impl.InvocationContext;
import org.alnovel.impl.InvokerHandler;
import org.alnovel.impl.access.SessionData;
import org.alnovel.impl.access.SessionDataFactory;
import org.alnovel.impl.users.UserServiceLocal;
import org.alnovel.impl.utils.IdMask;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.license.api.model.LicenseDetails;
import org.alnovel.license.api.model.LicenseRootType;
import org.alnovel.license.core.CipherHelper;
import org.alnovel.model.access.RequestData;
import org.alnovel.model.access.passwordtypes.DefaultPasswordType;
import org.alnovel.model.access.passwordtypes.PasswordTypeVO;
import org.alnovel.model.users.groups.AdminGroupType;
import org.alnovel.model.users.groups.GroupVO;
import org.alnovel.model.users.users.PasswordRegistrationDTO;
import org.alnovel.model.users.users.UserRegistrationDTO;
import org.alnovel.model.utils.TransactionLevel;
import org.alnovel.server.utils.JsonConverter;
import org.alnovel.services.access.ServiceFacade;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class SetupDevelopmentLicense {

    /**
     * Its fields are filled only by the BeanHandler.autowire call in main, so an instance created
     * with new would have null fields.
     */
    public static class Runner {
        @Autowired
        private RawEntityManagerHandler rawEntityManagerHandler;
        @Autowired
        private JsonConverter jsonConverter;
        @Autowired
        private UserServiceLocal userService;

        /**
         * Needs an open transaction, because both the flush and the registration write through it;
         * since the caller rolls back on any throwable, a failed registration also discards the
         * license written earlier.
         */
        public void run(final SessionData sessionData) throws Throwable {
            // Get the application
            QApplication qApplication = QApplication.application;
            // Reads the application entity as a single result, and a null result means the table
            // has no row.
            Application application = rawEntityManagerHandler.from(qApplication).singleResult(qApplication);
            if (application == null) {
                throw new IllegalStateException("The application table is empty");
            }
            byte[] key = application.getLicenseKey();
            // Only a non-empty stored key counts as an existing license; a null or zero-length key
            // lets the run continue.
            if (ArrayUtils.isNotEmpty(key)) {
                throw new IllegalStateException("This database has a license already");
            }
            key = CipherHelper.newKey();

            // Generate the license
            LicenseDetails details = new LicenseDetails();
            details.setDate(new Date());
            details.setLicenseRootType(LicenseRootType.DEVELOPMENT);
            details.setOrganizationName("***For development only - commercial use is forbidden***");
            details.setLicenseKey("00000-00000-00000-00000");

            String json;
            try {
                // Any serialization failure becomes an IllegalStateException without the original
                // exception attached.
                json = jsonConverter.writeValueAsString(details);
            } catch (Exception e) {
                throw new IllegalStateException("Error getting the license string representation");
            }

            // Store in the application
            application.setLicenseKey(key);
            // The key and the license data it encrypts are stored on the same application row.
            application.setLicenseData(CipherHelper.encrypt(key, json));
            // Flushing sends the license update to the database before the admin queries below
            // run.
            rawEntityManagerHandler.flush();

            // Check if there are admins
            QAdminGroup qAdminGroup = QAdminGroup.adminGroup;
            // fetchFirst picks one group of type GLOBAL, or null when none exists.
            AdminGroup globalAdmins = rawEntityManagerHandler.selectFrom(qAdminGroup)
                    .where(qAdminGroup.adminType.eq(AdminGroupType.GLOBAL))
                    .fetchFirst();
            QUser qUser = QUser.user;
            // hasResults only tests whether any user belongs to that group and loads no rows.
            boolean hasAdmins = rawEntityManagerHandler.from(qUser)
                    .where(qUser.group().eq(globalAdmins))
                    .hasResults();
            if (!hasAdmins) {
                // Generate the admin user
                UserRegistrationDTO admin = new UserRegistrationDTO();
                admin.setGroup(new GroupVO(globalAdmins.getId()));
                admin.setName("System administrator");
                admin.setUsername("admin");
                admin.setEmail("admin@email.com");
                // No activation email is sent to the generated address.
                admin.setSkipActivationEmail(true);

                PasswordRegistrationDTO passwordDto = new PasswordRegistrationDTO();
                passwordDto.setAssign(true);
                passwordDto.setValue("123456");
                // The confirmation is copied from the value, so both fields always match.
                passwordDto.setConfirmationValue(passwordDto.getValue());
                // The type is looked up by the internal name of the default login password type.
                passwordDto.setType(new PasswordTypeVO(PasswordTypeVO.INTERNAL_NAME, DefaultPasswordType.LOGIN_PASSWORD.getInternalName()));
                admin.setPasswords(Arrays.asList(passwordDto));
                // Registration runs in the same transaction as the license update.
                userService.register(admin);

                System.out.println("There were no administrators. Created admin with password 123456.");
            }

            System.out.println("This database now has a development license");
        }
    }

    public static void main(final String[] args) throws Exception {
        // Set before the context is created, so beans that read this property during startup see
        // zero.
        System.setProperty("alnovel.maxBackgroundTasks", "0");
        // Try-with-resources closes the context once the transaction callback has returned.
        try (AnnotationConfigApplicationContext appCtx = new AnnotationConfigApplicationContext()) {
            appCtx.register(BootstrapConfiguration.class);
            appCtx.register(ServicesConfiguration.class);
            appCtx.refresh();
            InvokerHandler invokerHandler = appCtx.getBean(InvokerHandler.class);
            ServiceFacade serviceFacade = appCtx.getBean(ServiceFacade.class);
            RequestData requestData = serviceFacade.resolveRequestData(false, "http", "127.0.0.1", "http://localhost", "/global");
            IdMask idMask = appCtx.getBean(ApplicationHandler.class).getIdMask();
            // Both ids go through idMask.remove before setProcessedIds(true) is set on the request
            // data.
            requestData.setNetworkId(idMask.remove(requestData.getNetworkId()));
            requestData.setConfigurationId(idMask.remove(requestData.getConfigurationId()));
            requestData.setProcessedIds(true);
            SessionData sessionData = SessionDataFactory.system(requestData);
            // The callback always returns null and swallows errors, so main ends normally even
            // when the run fails and is rolled back.
            invokerHandler.runAsInTransaction(sessionData, TransactionLevel.READ_WRITE, status -> {
                try {
                    BeanHandler beanHandler = appCtx.getBean(BeanHandler.class);
                    Runner runner = beanHandler.autowire(Runner.class);
                    // The session is read from InvocationContext, not taken from the local
                    // sessionData variable.
                    runner.run(InvocationContext.getSessionData());
                } catch (Throwable e) {
                    status.setRollbackOnly();
                    e.printStackTrace();
                }
                return null;
            });
        }
    }

}
