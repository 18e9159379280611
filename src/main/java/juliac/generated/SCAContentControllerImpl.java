/*
 * Decides which content instance serves each call and fills it by reflection. getFcContent returns
 * the kept instance if there is one, else the given content or a new one built with the public
 * no-argument constructor. It injects that instance and keeps it unless the scope is STATELESS and
 * nothing was given. releaseFcContent drops a kept CONVERSATION instance when a call ends it.
 * setValue records property values and pushes a changed one into the kept instance at once, while
 * instances made later pick up all recorded values.
 */
package juliac.generated;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.oasisopen.sca.annotation.ComponentName;
import org.oasisopen.sca.annotation.Context;
import org.oasisopen.sca.annotation.Property;
import org.oasisopen.sca.annotation.Reference;
import org.oasisopen.sca.annotation.Scope;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.control.SCAPropertyController;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * The content and property controllers of an SCA primitive component. The content class is
 * instantiated when a call needs an instance, following its scope: STATELESS (the default) makes
 * one per call, COMPOSITE one per component, CONVERSATION one kept until a call ends it. Each new
 * instance is injected with its properties, references, component context and component name.
 */
public class SCAContentControllerImpl
    implements SCAExtendedContentController, SCAPropertyController, Controller {

    private Object fcContent;
    private Class<?> contentClass;
    private String scope;
    private Component fcComp;
    /**
     * Property values by name; a key mapped to null still counts as set and injects null.
     */
    private final Map<String, Object> values = new HashMap<>();

    /** The instance that outlives calls: COMPOSITE, CONVERSATION not yet ended, or given. */
    private Object current;

    /**
     * @param content the content given to the factory, which then serves every call, or
     *        <code>null</code>.
     */
    public SCAContentControllerImpl(Object content) {
        fcContent = content;
    }

    @Override
    public void initFcController(InitializationContext ic) throws InstantiationException {
        fcComp = (Component) ic.getInterface("component");
        contentClass = (Class<?>) ic.content;
        Scope annotation = contentClass.getAnnotation(Scope.class);
        // The annotation's value is compared upper-cased, e.g. 'composite' becomes COMPOSITE; any
        // scope other than STATELESS and CONVERSATION behaves like COMPOSITE here.
        scope = annotation == null ? "STATELESS" : annotation.value().toUpperCase();
    }

    // ------------------------------------------------------------------------
    // SCAExtendedContentController
    // ------------------------------------------------------------------------

    @Override
    public synchronized Object getFcContent() throws InstantiationException {
        Object content = current;
        // A kept instance is returned as is; values set since then have already reached it through
        // setValue.
        if (content == null) {
            content = fcContent != null ? fcContent : newInstance();
            inject(content, null);
            // Injection runs before the instance is kept, so if a required property is missing the
            // exception leaves current null and the next call starts again from scratch.
            if (fcContent != null || !"STATELESS".equals(scope)) {
                current = content;
            }
        }
        return content;
    }

    @Override
    public synchronized void releaseFcContent(Object content, boolean end) {
        // Only the kept conversation instance ends it; releasing a STATELESS or COMPOSITE
        // instance, or one that is not current, changes nothing.
        if (end && "CONVERSATION".equals(scope) && content == current) {
            current = null;
        }
    }

    // ------------------------------------------------------------------------
    // SCAPropertyController
    // ------------------------------------------------------------------------

    @Override
    public synchronized void setValue(String name, Object value) {
        values.put(name, value);
        if (current != null) {
            try {
                // Only the named property is injected, so references and context are not set
                // again; a STATELESS component keeps no instance and reads the new value when its
                // next instance is created.
                inject(current, name);
            } catch (InstantiationException ie) {
                throw new TinfiRuntimeException(ie);
            }
        }
    }

    @Override
    public synchronized Object getValue(String name) {
        return values.get(name);
    }

    // ------------------------------------------------------------------------
    // Injection
    // ------------------------------------------------------------------------

    private Object newInstance() throws InstantiationException {
        try {
            // Needs a public no-argument constructor; any reflective failure, including an
            // exception thrown by the constructor, becomes an InstantiationException.
            return contentClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ChainedInstantiationException(
                e, null, "Cannot instantiate " + contentClass.getName());
        }
    }

    /**
     * Injects the fields and setters of the content.
     *
     * @param property the only property to inject, or <code>null</code> for all that the content
     *        takes: properties, references, component context and component name.
     */
    private void inject(Object content, String property) throws InstantiationException {
        // Walks from the runtime class up to but excluding Object, so annotated members of
        // superclasses are injected too; in each class fields come before methods.
        for (Class<?> c = content.getClass(); c != Object.class; c = c.getSuperclass()) {
            List<AccessibleObject> members = new ArrayList<>(Arrays.asList(c.getDeclaredFields()));
            members.addAll(Arrays.asList(c.getDeclaredMethods()));
            for (AccessibleObject member : members) {
                Property prop = member.getAnnotation(Property.class);
                if (prop != null) {
                    String name = name(member, prop.name());
                    // When a single property is named, every other property is skipped and no
                    // required check is made.
                    if (values.containsKey(name) && (property == null || property.equals(name))) {
                        set(content, member, values.get(name));
                    } else if (property == null && prop.required()) {
                        throw new InstantiationException(
                            "Property '" + name + "' is required but has no value");
                    }
                } else if (property == null) {
                    // Members without @Property get references, context and name only during a
                    // full injection.
                    injectMembrane(content, member);
                }
            }
        }
    }

    private void injectMembrane(Object content, AccessibleObject member)
        throws InstantiationException
    {
        try {
            Reference ref = member.getAnnotation(Reference.class);
            // A reference field named 'r' gets this component's own interface 'r', not the server
            // interface it is bound to.
            if (ref != null) {
                set(content, member, fcComp.getFcInterface(name(member, ref.name())));
            } else if (member.isAnnotationPresent(Context.class)) {
                set(content, member, fcComp.getFcInterface("sca-component-controller"));
            } else if (member.isAnnotationPresent(ComponentName.class)) {
                set(content, member, ((ComponentImpl) fcComp).getFcName());
            }
        } catch (org.objectweb.fractal.api.NoSuchInterfaceException nsie) {
            // An unknown reference name or a missing component controller interface stops the
            // injection.
            throw new ChainedInstantiationException(
                nsie, null, "Cannot inject " + ((Member) member).getName());
        }
    }

    /** @return the given name, else the field name, else the setter name less "set". */
    private static String name(AccessibleObject member, String given) {
        String name = ((Member) member).getName();
        if (!given.isEmpty()) {
            return given;
        }
        if (member instanceof Method && name.startsWith("set") && name.length() > 3) {
            // E.g. setMandatoryProp gives mandatoryProp; a method named just 'set' keeps its name.
            return Character.toLowerCase(name.charAt(3)) + name.substring(4);
        }
        return name;
    }

    private static void set(Object content, AccessibleObject member, Object value)
        throws InstantiationException
    {
        try {
            // Private members are opened first; a setter is invoked with the value as its only
            // argument.
            member.setAccessible(true);
            if (member instanceof Field) {
                ((Field) member).set(content, value);
            } else {
                ((Method) member).invoke(content, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new ChainedInstantiationException(
                e, null, "Cannot inject " + ((Member) member).getName());
        }
    }
}
