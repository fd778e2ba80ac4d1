/*
 * Payload-free event; FavoriteActivity counts its posts to know when saving finished.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class FavouriteCloseEvent extends EventBase {
}
