package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: the services post on it, the screens listen on it.
 */
public class Events {
    public static final EventBus bus = EventBus.getDefault();
}
