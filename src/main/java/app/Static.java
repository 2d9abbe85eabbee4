package app;

import java.util.Vector;

/**
 * Records the id of every class whose static block has run.
 */
public final class Static {

    public static final Vector classIds = new Vector();

    public static void regClass(final int id) {
        classIds.addElement(new Integer(id));
    }
}
