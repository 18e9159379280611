package org.ow2.frascati.tinfi.api;

/**
 * Code run around the calls on the business interfaces of a component.
 */
public interface IntentHandler {

    /**
     * @param ijp the intercepted call; {@link IntentJoinPoint#proceed()} goes on with it.
     * @return the result of the call.
     */
    Object invoke(IntentJoinPoint ijp) throws Throwable;
}
