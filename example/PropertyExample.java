/*
 * Runs a composite component end to end: creates it, finds its first subcomponent, sets a property
 * there to the first command-line argument or "hello", starts the composite, adds a tracing intent
 * handler to the subcomponent, calls two methods through the composite's "r" interface and stops
 * it, printing names and lifecycle states along the way.
 */
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.Property;
import org.ow2.frascati.tinfi.PropertyItf;
import org.ow2.frascati.tinfi.api.control.SCAIntentController;
import org.ow2.frascati.tinfi.api.control.SCAPropertyController;

/**
 * Builds the Property composite, sets the required property of its subcomponent "inner", starts
 * it, traces the calls that reach inner, and calls the composite's "r".
 */
public class PropertyExample {

    public static void main(String[] args) throws Exception {
        Component composite = new Property().newFcInstance();
        ContentController content = Fractal.getContentController(composite);
        // Index 0 is taken as inner, and the print below also reads index 1, so the composite
        // needs at least two subcomponents.
        Component inner = content.getFcSubComponents()[0];
        System.out.println("composite " + Fractal.getNameController(composite).getFcName()
            + " holds " + Fractal.getNameController(inner).getFcName()
            + " and " + Fractal.getNameController(content.getFcSubComponents()[1]).getFcName());

        ((SCAPropertyController) inner.getFcInterface("sca-property-controller"))
            .setValue("mandatoryProp", args.length > 0 ? args[0] : "hello");
        Fractal.getLifeCycleController(composite).startFc();
        System.out.println("started: " + Fractal.getLifeCycleController(inner).getFcState());

        ((SCAIntentController) inner.getFcInterface("sca-intent-controller")).addFcIntentHandler(ijp -> {
            // Each intercepted call prints its method name, then proceed() passes the call on and
            // its result is returned unchanged.
            System.out.println("inner is called: " + ijp.getMethod().getName());
            return ijp.proceed();
        });
        PropertyItf r = (PropertyItf) composite.getFcInterface("r");
        System.out.println("mandatoryPropValue() = " + r.mandatoryPropValue());
        System.out.println("propWithDefaultValue() = " + r.propWithDefaultValue());

        Fractal.getLifeCycleController(composite).stopFc();
        System.out.println("stopped: " + Fractal.getLifeCycleController(inner).getFcState());
    }
}
