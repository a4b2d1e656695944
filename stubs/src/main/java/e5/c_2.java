package e5;

/**
 * Stand-in for vvalidator, which no registry here serves: its form result under the obfuscated
 * name (e5.c_2) the app's code uses.
 */
public abstract class c_2 {
}
