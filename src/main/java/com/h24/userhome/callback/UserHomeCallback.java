/*
 * Lets the user home fragment ask its host to close; UserHomeActivity does this by finishing
 * itself.
 */
package com.h24.userhome.callback;

public interface UserHomeCallback {
    void close();
}
