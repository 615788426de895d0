/*
 * Stores the user picked on the selection screen as a User record in the injected repository.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.interactor;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import javax.inject.Inject;

public class UserSelectInteractor {

    private final Repository<User> mUserRepository;

    @Inject
    public UserSelectInteractor(Repository<User> userRepository) {
        mUserRepository = userRepository;
    }

    /**
     * Each call builds a new active User with gender "M" and age 30 and passes it to the
     * repository's add; only the index changes from call to call.
     */
    public void saveUserSelected(int index) {
        User user = new User();
        user.setIsActive(true);
        user.setGender("M");
        user.setIndex(index);
        user.setAge(30);
        mUserRepository.add(user);
    }
}
