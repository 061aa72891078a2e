/*
 * Stores passwords as salted SHA-256 digests. create checks the type's minimum length, draws a
 * random salt, and persists a Password holding the user, type, status, salt and the digest from
 * hash.
 */
package org.alnovel.impl.access;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.alnovel.entities.access.Password;
import org.alnovel.entities.access.PasswordType;
import org.alnovel.entities.users.User;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.access.PasswordException;
import org.alnovel.model.access.passwords.PasswordStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PasswordServiceImpl implements PasswordServiceLocal {
    private final SecureRandom random = new SecureRandom();

    @Autowired
    private RawEntityManagerHandler rawEntityManagerHandler;

    @Override
    public void create(User user, PasswordType type, String value, PasswordStatus status) throws PasswordException {
        // A null value is rejected like a short one; with a minimum of 8, a 7-character value
        // fails and an 8-character one passes.
        if (value == null || value.length() < type.getMinLength()) {
            throw new PasswordException("The " + type.getName() + " must have at least " + type.getMinLength() + " characters");
        }
        Password password = new Password();
        password.setUser(user);
        password.setType(type);
        password.setStatus(status);
        // Each password gets a fresh 16-byte salt, so equal values give different digests.
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        password.setSalt(salt);
        password.setValue(hash(salt, value));
        rawEntityManagerHandler.persist(password);
    }

    /**
     * The SHA-256 digest of the salt followed by the value.
     */
    public static byte[] hash(byte[] salt, String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            // The salt goes first, then the UTF-8 bytes of the value; changing the order or the
            // encoding changes every digest, and stored digests would stop matching.
            return digest.digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
