package app.student.core.ui.contract;

import app.ui.contract.SheetView;

public interface ReadView extends SheetView {

    public void onEvaluating();

    public void onAudioVerified();

    public void onNoNetwork();
}
