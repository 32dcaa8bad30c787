package cc.peldenor.ixnofen.data.state;

import runtime.ConstructorMarker;

public abstract class LoadState {
    /**
     * The marker argument is ignored; subclasses pass null to reach this constructor.
     */
    public LoadState(ConstructorMarker marker) {
        this();
    }

    private LoadState() { }
}
