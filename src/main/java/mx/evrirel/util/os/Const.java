/*
 * Holds a fixed set of strings and string arrays that other code in this package reads through
 * getters. Every field initializer runs when a Const is constructed, so each Utilies.getConstant
 * call in a field happens once per instance and its result is kept for that instance's lifetime.
 * The class is package-private, so only code in this package can create one. Each getter just
 * returns its stored value, except getToolChecker, which calls Utilies.getConstant again each
 * time.
 */
package mx.evrirel.util.os;

import mx.evrirel.util.os.util.Utilies;

class Const {

    //Constants

    private String toolChecker;

    /**
     * Single values are resolved when the object is built rather than on each getter call, so any
     * exception thrown inside Utilies.getConstant surfaces when Const is constructed.
     */
    private String BINARY_SU = Utilies.getConstant("");

    private String BINARY_BUSYBOX = Utilies.getConstant("");

    /**
     * The array initializer fixes the length at seven entries, and callers iterating over it see
     * them in exactly this order.
     */
    private String[] knownRootAppsPackages = {

            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant("")
    };

    /**
     * A trailing comma after the last element is legal Java and adds no empty entry, so this array
     * holds eight elements.
     */
    private String[] knownDangerousAppsPackages = {

           Utilies.getConstant(""),
           Utilies.getConstant(""),
           Utilies.getConstant(""),
           Utilies.getConstant(""),
           Utilies.getConstant(""),
           Utilies.getConstant(""),
           Utilies.getConstant(""),
           Utilies.getConstant(""),

    };

    /**
     * This list holds nine entries.
     */
    private String[] knownRootCloakingPackages = {

            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant("")

    };

    /**
     * The trailing comma again adds nothing, so the array has fourteen entries.
     */
    private String[] suPaths = {

            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),

    };

    /**
     * This list holds seven entries.
     */
    private String[] pathsThatShouldNotBeWrtiable = {

            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant(""),
            Utilies.getConstant("")

    };

    private String testKeys = Utilies.getConstant("");

    private String magisk = Utilies.getConstant("");

    private String busybox = Utilies.getConstant("");

    private String getprop = Utilies.getConstant("");

    private String mount = Utilies.getConstant("");

    private String logiMessag2 = Utilies.getConstant("");

    private String roDebuggable = Utilies.getConstant("");

    /**
     * Unlike the neighbouring fields, these two are plain string literals rather than
     * Utilies.getConstant results, so their values are fixed directly in the source.
     */
    private String roDebuggable1 = "1";

    private String roDebuggable0 = "0";

    private String roSecure = Utilies.getConstant("");

    private String logiMessag3 = Utilies.getConstant("");

    private String rw = Utilies.getConstant("");

    private String which = Utilies.getConstant("");

    private String getKey = Utilies.getConstant("");

    private String androidOsSystemProperties = Utilies.getConstant("");

    private String roBuildSelinux = Utilies.getConstant("");

    private String ExceptioInstant = Utilies.getConstant("");


    public String getBINARY_SU() {
        return BINARY_SU;
    }

    public String getBINARY_BUSYBOX() {
        return BINARY_BUSYBOX;
    }

   /**
    * The array reference itself is returned, not a copy, so a caller that writes into it changes
    * what every later caller of this getter sees on the same instance. The other array getters
    * behave the same way.
    */
   public String[] getKnownRootAppsPackages() {
        return knownRootAppsPackages;
    }

    public String[] getKnownDangerousAppsPackages() {
        return knownDangerousAppsPackages;
    }

    public String[] getKnownRootCloakingPackages() {
        return knownRootCloakingPackages;
    }

    public String[] getSuPaths() {
        return suPaths;
    }

    public String[] getPathsThatShouldNotBeWrtiable() {
        return pathsThatShouldNotBeWrtiable;
    }

    public String getTestKeys() {
        return testKeys;
    }

    public String getMagisk() {
        return magisk;
    }

    public String getBusybox() {
        return busybox;
    }

    public String getGetprop() {
        return getprop;
    }

    public String getMount() {
        return mount;
    }

    public String getLogiMessag2() {
        return logiMessag2;
    }

    public String getRoDebuggable() {
        return roDebuggable;
    }

    public String getRoDebuggable1() {
        return roDebuggable1;
    }

    public String getRoDebuggable0() {
        return roDebuggable0;
    }

    public String getRoSecure() {
        return roSecure;
    }

    public String getLogiMessag3() {
        return logiMessag3;
    }

    public String getRw() {
        return rw;
    }

    public String getWhich() {
        return which;
    }

    public String getGetKey() {
        return getKey;
    }

    public String getAndroidOsSystemProperties() {
        return androidOsSystemProperties;
    }

    public String getRoBuildSelinux() {
        return roBuildSelinux;
    }

    public String getExceptioInstant() {
        return ExceptioInstant;
    }

    /**
     * This getter returns a fresh Utilies.getConstant result on every call instead of a value
     * stored at construction, so repeated calls repeat that work.
     */
    public String getToolChecker() {
        return Utilies.getConstant("");
    }
}
