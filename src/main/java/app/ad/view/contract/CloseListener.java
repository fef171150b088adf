package app.ad.view.contract;

public interface CloseListener {
}
