package app.listeners3;

/*
 * Stand-in: the shrinker's name of an internal of compose ui-graphics (colorspace TransferParameters), named here as the merged code names it, as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public class CurveParameters {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;
    public double g;
}
