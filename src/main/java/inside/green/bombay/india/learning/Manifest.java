/*
 * Holds a permission name as a string constant for other code to use.
 */
package inside.green.bombay.india.learning;

public final class Manifest {


    /**
     * Permission Definitions
     */
    public static final class permission {
       
        public static final String C2D_MESSAGE = "app.inside.how.what.permission.C2D_MESSAGE";
    }
}
