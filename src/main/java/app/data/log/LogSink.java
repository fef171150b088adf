package app.data.log;

public interface LogSink {
    void log(int priority, String tagSuffix, String message, Throwable e);
}
