package network.client.impl;

import network.client.UrlResolver;

/**
 * url地址不做处理
 */
public class PassThroughUrlResolver implements UrlResolver {

    /**
     * Returns the input unchanged, null included.
     */
    @Override
    public String resolve(String oldUrl) {
        return oldUrl;
    }

}
