package app.ext;

public interface FinishCallback {
    void onFinish();
}
