package com.h24.common.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.net.util.TypeResolver;

/**
 * Event Bus based on components of Android JetPack.
 * <p>
 * In the observer, call {@code unsubscribe} method when view is no longer valid.
 * <br/>
 * All subscribers will be called on UI thread.
 */
public final class LiveDataBus {

    /**
     * Volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile LiveDataBus INSTANCE;

    /**
     * One LiveData carries every event type; each subscriber filters by its own type argument.
     */
    private StickyLiveData bus;
    private Handler mainHandler;

    private LiveDataBus() {
        bus = new StickyLiveData();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static LiveDataBus getInstance() {
        if (INSTANCE == null) {
            synchronized (LiveDataBus.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LiveDataBus();
                }
            }
        }

        return INSTANCE;
    }

    private static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Subscribe a subscriber on UI thread.
     * <p>
     * If multiple views try to subscribe the same subscriber, only the first view can succeed.
     * <br/>
     * When view is detached from window, the subscriber will be unsubscribed.
     *
     * @param view       The view to watch.
     * @param subscriber The subscriber for the view.
     * @param <T>        The data type to subscribe.
     */
    public <T> void subscribeOnView(@Nullable View view, @NonNull final Subscriber<T> subscriber) {
        // A non-null wrapper means the subscriber is registered; a second call is ignored.
        if (subscriber.wrapper != null) {
            // already been used, cannot accept a new observer
            return;
        }

        // Registered before the detach listener is added; detaching the view unsubscribes it.
        bus.observeForever(new SubscriberWrapper<>(subscriber));
        if (view == null) {
            // Without a view, the caller removes the subscriber with unsubscribe.
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {}

            @Override
            public void onViewDetachedFromWindow(View v) {
                LiveDataBus.getInstance().unsubscribe(subscriber);
            }
        });
    }

    /**
     * Subscribe a subscriber on UI thread with a given owner.
     * @param owner      the lifecycle owner for controlling callbacks
     * @param subscriber a subscriber receiving data from this bus
     */
    public <T> void subscribe(@NonNull LifecycleOwner owner, @NonNull final Subscriber<T> subscriber) {
        if (subscriber.wrapper != null) {
            // already been used, cannot accept a new observer
            return;
        }
        bus.observe(owner, new SubscriberWrapper<>(subscriber));
    }

    /**
     * Subscribe a subscriber on UI thread without a lifecycle owner, call {@code unsubscribe} to remove it.
     * @param subscriber a subscriber receiving data from this bus
     */
    public <T> void subscribeForever(@NonNull final Subscriber<T> subscriber) {
        if (subscriber.wrapper != null) {
            // already been used, cannot accept a new observer
            return;
        }
        bus.observeForever(new SubscriberWrapper<>(subscriber));
    }

    /**
     * Post an event to the Event Bus, all subscribers will receive it.
     * <br/>
     * If called from background thread, the event will be posted to UI Thread.
     *
     * @param event The event to send.
     */
    public void postEvent(final Object event) {
        // setValue must run on the main thread. Background posts go through the handler instead of
        // postValue, because postValue keeps only the latest of several values posted before
        // dispatch.
        if (isMainThread()) {
            getInstance().bus.setValue(new BusEvent<>(event));
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The event is created inside the runnable, so its timestamp is taken on the
                    // main thread, not at the postEvent call.
                    getInstance().bus.setValue(new BusEvent<>(event));
                }
            });
        }
    }

    /**
     * Remove a given subscriber.
     */
    public void unsubscribe(Subscriber subscriber) {
        if (subscriber != null && subscriber.wrapper != null) {
            bus.removeObserver(subscriber.wrapper);
        }
    }

    /**
     * Remove all subscribers with given owner
     *
     * @param owner to release
     */
    public void unsubscribeAll(LifecycleOwner owner) {
        bus.removeObservers(owner);
    }

    /**
     * Subscriber class.
     * Every instance of this class can only be used once for subscribing.
     *
     * @param <T> The data type to subscribe.
     */
    public static abstract class Subscriber<T> {
        /**
         * Non-null exactly while the subscriber is registered; removeObserver clears it so the
         * instance can subscribe again.
         */
        private SubscriberWrapper wrapper;

        public abstract void onEvent(T event);

    }

    /**
     * LiveData replays its last value to each new observer. SubscriberWrapper drops it by
     * timestamp, so late subscribers only see later events.
     */
    private static class StickyLiveData extends LiveData<BusEvent> {

        @Override
        public void removeObserver(Observer<? super BusEvent> observer) {
            super.removeObserver(observer);
            if (observer instanceof SubscriberWrapper) {
                Subscriber subscriber = ((SubscriberWrapper) observer).subscriber;
                subscriber.wrapper = null;
            }
        }

        @Override
        public void postValue(BusEvent value) {
            super.postValue(value);
        }

        @Override
        public void setValue(BusEvent value) {
            super.setValue(value);
        }
    }

    private static class SubscriberWrapper<T> implements Observer<BusEvent> {

        Subscriber<T> subscriber;
        private long createdAt;

        public SubscriberWrapper(Subscriber<T> subscriber) {
            this.subscriber = subscriber;
            // Linking here marks the subscriber as in use.
            subscriber.wrapper = this;
            createdAt = SystemClock.uptimeMillis();
        }


        @Override
        public void onChanged(@Nullable BusEvent busEvent) {
            if (subscriber != null) {
                // A null type argument, or a null event value, lets every event through.
                Type type = TypeResolver.resolveTypeArgument(subscriber.getClass(), Subscriber.class);
                if (type instanceof ParameterizedType) {
                    type = ((ParameterizedType) type).getRawType();
                }

                // only events posted after subscribing and matching the subscriber's type are delivered
                if (busEvent.value == null || type == null || ((Class) type).isAssignableFrom(busEvent.value.getClass())) {
                    // Uses uptimeMillis on both sides. Events from the same millisecond as
                    // subscribing are delivered, and earlier ones, including the replayed last
                    // value, are not.
                    if (createdAt <= busEvent.timestamp) {
                        subscriber.onEvent((T) busEvent.value);
                    }
                }
            }
        }
    }

    private static class BusEvent<T> {

        private T value;
        private long timestamp;

        public BusEvent(T value) {
            this.value = value;
            this.timestamp = SystemClock.uptimeMillis();
        }
    }
}
