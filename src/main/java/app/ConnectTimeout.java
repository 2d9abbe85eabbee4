package app;

public final class ConnectTimeout implements Runnable {

    private ConnectWorker task;

    ConnectTimeout(final ConnectWorker _task) {
        this.task = _task;
    }

    public final void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException ex1) {
        }

        if (task.client.connecting) {
            NetworkClient.getConnectThread(task.client).interrupt();
        }
    }
}
