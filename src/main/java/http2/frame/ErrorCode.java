package http2.frame;

public final class ErrorCode {
}
