package app.listeners3;

/*
 * Stand-in for compose ui-graphics' colorspace Rgb, as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public class Rgb {
    public ub.c_2 inputTransfer;
    public ub.c_2 outputTransfer;
    public double minValue;
    public double maxValue;
}
