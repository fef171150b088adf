package app.ad.sdk.core.impl.receiver;

public interface PopupHost {
}
