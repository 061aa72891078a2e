/*
 * Tests the SetupDevelopmentLicense command-line entry point against a reset test database,
 * checking both its console messages and the rows it leaves behind. Each test starts from a
 * populated database, runs main through a helper that gathers standard output and error into one
 * string, and then reads the Application, Password and User rows back through TestDatabase. The
 * cases are: first licensing with a global admin, refusing a licensed database, relicensing
 * without a new admin, an empty application table, and rollback when the admin's password is
 * rejected.
 */
package org.alnovel.db.development;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.alnovel.TestDatabase;
import org.alnovel.db.PopulateDatabase;
import org.alnovel.entities.Application;
import org.alnovel.entities.QApplication;
import org.alnovel.entities.access.Password;
import org.alnovel.entities.access.QPassword;
import org.alnovel.entities.access.QPasswordType;
import org.alnovel.entities.users.AdminGroup;
import org.alnovel.entities.users.QUser;
import org.alnovel.impl.access.PasswordServiceImpl;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.users.groups.AdminGroupType;
import org.hibernate.Hibernate;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class SetupDevelopmentLicenseTest {

    @BeforeEach
    void baseDatabase() throws Exception {
        // Resetting before populating gives every test the same starting rows, whatever earlier
        // tests wrote.
        TestDatabase.reset();
        PopulateDatabase.main(new String[0]);
    }

    @Test
    void licensesTheDatabaseAndCreatesTheAdmin() throws Exception {
        assertTrue(run().contains("This database now has a development license"));
        TestDatabase.read(db -> {
            Application application = db.selectFrom(QApplication.application).fetchOne();
            assertTrue(decrypt(application.getLicenseKey(), application.getLicenseData()).contains("\"licenseRootType\":\"DEVELOPMENT\""));
            Password password = db.selectFrom(QPassword.password).fetchOne();
            assertEquals("admin", password.getUser().getUsername());
            // The group association may be a lazy proxy of its declared type, which the cast to
            // AdminGroup could reject, so it is unproxied first.
            assertEquals(AdminGroupType.GLOBAL, ((AdminGroup) Hibernate.unproxy(password.getUser().getGroup())).getAdminType());
            // The stored value must equal the hash of the default password "123456" under the salt
            // saved with it.
            assertArrayEquals(PasswordServiceImpl.hash(password.getSalt(), "123456"), password.getValue());
        });
    }

    @Test
    void refusesALicensedDatabase() throws Exception {
        run();
        // A lambda can only capture effectively final locals, so the key read inside it is written
        // into this one-element array.
        byte[][] key = new byte[1][];
        TestDatabase.read(db -> key[0] = db.selectFrom(QApplication.application).fetchOne().getLicenseKey());
        assertTrue(run().contains("This database has a license already"));
        TestDatabase.read(db -> {
            assertArrayEquals(key[0], db.selectFrom(QApplication.application).fetchOne().getLicenseKey());
            // Still one user, so the refused second run created no admin.
            assertEquals(1, db.from(QUser.user).fetchCount());
        });
    }

    @Test
    void registersNoAdminWhenTheGlobalGroupHasUsers() throws Exception {
        run();
        // Clearing only the license columns lets the next run pass the licensed check while the
        // first run's admin stays, so no admin is registered.
        TestDatabase.execute("UPDATE \"Application\" SET \"licenseKey\" = NULL, \"licenseData\" = NULL");
        String output = run();
        assertTrue(output.contains("This database now has a development license"));
        assertFalse(output.contains("There were no administrators"));
        TestDatabase.read(db -> assertEquals(1, db.from(QUser.user).fetchCount()));
    }

    @Test
    void refusesAnEmptyApplicationTable() throws Exception {
        // Reset again without populating, so the Application table has no row.
        TestDatabase.reset();
        assertTrue(run().contains("The application table is empty"));
        TestDatabase.read(db -> assertFalse(db.from(QUser.user).hasResults()));
    }

    @Test
    void rollsBackTheLicenseWhenTheAdminCannotBeRegistered() throws Exception {
        try (AnnotationConfigApplicationContext context = TestDatabase.context()) {
            TestDatabase.inTransaction(context, null, status -> {
                QPasswordType passwordType = QPasswordType.passwordType;
                // Raising the login minimum length to 7 makes the six-character default password
                // fail, so admin registration throws after the license step.
                context.getBean(RawEntityManagerHandler.class).selectFrom(passwordType).where(passwordType.internalName.eq("login")).fetchOne().setMinLength(7);
                return null;
            });
        }
        assertTrue(run().contains("PasswordException"));
        TestDatabase.read(db -> {
            // A null key with no users shows the license write was rolled back together with the
            // failed admin.
            assertNull(db.selectFrom(QApplication.application).fetchOne().getLicenseKey());
            assertFalse(db.from(QUser.user).hasResults());
        });
    }

    private static String run() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush keeps the buffer current even if main exits through an exception.
        System.setErr(new PrintStream(out, true));
        PrintStream stdout = System.out;
        // Standard output is pointed at the new error stream so both streams land, in order, in
        // the same buffer.
        System.setOut(System.err);
        try {
            SetupDevelopmentLicense.main(new String[0]);
        } finally {
            System.setErr(err);
            System.setOut(stdout);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * The license data is the initialization vector followed by the AES/GCM encrypted JSON.
     */
    private static String decrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV, and the GCM tag is 128 bits.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
            // The bytes after the IV carry the ciphertext with the tag at its end, which doFinal
            // checks before returning plaintext.
            return new String(cipher.doFinal(Arrays.copyOfRange(data, 12, data.length)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            // A wrong key or altered data becomes a test failure here, not a checked exception.
            throw new AssertionError(e);
        }
    }
}
