package juliac.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.control.SCAIntentController;

/**
 * The intent controller of an SCA primitive component. Each interceptor of the component keeps a
 * list of handlers per method, made here, and every handler added later goes to all of them.
 */
public class SCAIntentControllerImpl implements SCAIntentController {

    private final List<IntentHandler> handlers = new ArrayList<>();
    private final List<List<IntentHandler>> lists = new ArrayList<>();

    @Override
    public synchronized void addFcIntentHandler(IntentHandler handler) {
        handlers.add(handler);
        for (List<IntentHandler> list : lists) {
            list.add(handler);
        }
    }

    /** @return a new list of the handlers added so far, which gets the ones added later. */
    public synchronized List<IntentHandler> newFcIntentHandlerList() {
        List<IntentHandler> list = new CopyOnWriteArrayList<>(handlers);
        lists.add(list);
        return list;
    }
}
