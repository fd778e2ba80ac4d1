/*
 * Gets the parsed ImageInfo on success, or an IFailure call.
 */
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity;

public interface ZbImageListener extends IFailure {
    void onSuccess(Entity.ImageInfo imageInfo);
}
