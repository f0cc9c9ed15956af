/*
 * Base for integrity-service stubs, fixing BinderStub to dispatch version 0.
 */
package app.connection;

public abstract class AbstractBinderStub extends BinderStub implements IIntegrityService {
    public static final int FLAG;

    static {
        FLAG = 0;
    }

    protected AbstractBinderStub() {
        super(0);
    }
}
