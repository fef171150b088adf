package app.data.callback;

public class ResultData {
}
