package app.listeners3;

/*
 * Stand-in: the shrinker's name of an internal of compose ui-graphics (colorspace Rgb), named here as the merged code names it, as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public class CategoryFragment {
    public ub.c_2 inputTransfer;
    public ub.c_2 outputTransfer;
    public double minValue;
    public double maxValue;
}
