package com.core.network.api;

/**
 * A callback that does not declare its entity type itself, but hands over the listener whose type
 * argument (as declared for {@link #getListenerType()}) names it.
 */
public interface TypedResultCallback<EntityType> {

    /**
     * The generic interface or class that declares the entity type.
     */
    Class getListenerType();

    /**
     * The class of the listener that fills in the type argument.
     */
    Class getListenerClass();
}
