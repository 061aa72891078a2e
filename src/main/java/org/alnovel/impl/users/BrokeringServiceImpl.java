/*
 * Records that one user brokers another. Both locators are converted to User entities, then a new
 * Brokering with the main flag is persisted and its id returned.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.users.Brokering;
import org.alnovel.entities.users.User;
import org.alnovel.impl.utils.ConversionHandler;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.users.users.UserLocatorVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BrokeringServiceImpl implements BrokeringServiceLocal {
    @Autowired
    private ConversionHandler conversionHandler;
    @Autowired
    private RawEntityManagerHandler rawEntityManagerHandler;

    @Override
    public Long addBroker(UserLocatorVO user, UserLocatorVO broker, boolean main) {
        // Each call makes a new brokering; adding the same pair twice gives two, since nothing
        // here looks for an existing one.
        Brokering brokering = new Brokering();
        brokering.setUser(conversionHandler.convert(User.class, user));
        brokering.setBroker(conversionHandler.convert(User.class, broker));
        brokering.setMain(main);
        rawEntityManagerHandler.persist(brokering);
        return brokering.getId();
    }
}
