/*
 * Holds a single process-wide debug flag that callers set and read through static methods; it
 * starts out false.
 */
package nl.fenralix.datalayerlib;

public class DataLayerLib
{
    private static boolean sDebug = false;

    public static void setDebug(boolean debug)
    {
        sDebug = debug;
    }

    public static boolean isDebug()
    {
        return sDebug;
    }
}
