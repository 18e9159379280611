/*
 * A serializable class with no fields or methods of its own.
 */
package org.ow2.frascati.tinfi;

import java.io.Serializable;

public class NoMethodImpl implements Serializable {

    private static final long serialVersionUID = 1L;
}
