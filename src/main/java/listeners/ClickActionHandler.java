package listeners;

/**
 * A target of MixClickListener kind 0: the click runs its action.
 */
public interface ClickActionHandler {
    void performAction();
}
