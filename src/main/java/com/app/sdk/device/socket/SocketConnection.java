/*
 * Keeps one TCP socket to a host and port and runs two threads on it: a writer that drains
 * sendQueue onto the output stream, and a reader that hands each chunk it reads to every
 * registered listener. connect and disconnect are synchronized and replace or stop the threads.
 * Each thread loops only while its flag is set and it is still the one stored in readThread or
 * writeThread, so threads from an earlier connection end once replaced. The writer also closes the
 * connection after more than 60 s without received data, and state changes reach listeners through
 * notifyState with the owner as source.
 */
package com.app.sdk.device.socket;

import com.f.a.callback.DeviceDataListener;
import com.f.a.device.BaseConnection;
import com.f.a.device.ConnectionState;
import com.sdk.core.util.SdkLog;
import com.sdk.core.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class SocketConnection {

    private final static String TAG = "b";
    private String host;
    private int port;

    /**
     * running gates the reader and writerActive the writer. Both are cleared before the threads
     * are interrupted, so a woken thread leaves its loop.
     */
    private boolean running;
    private boolean writerActive;

    private Socket socket;

    private InputStream inputStream;
    private OutputStream outputStream;
    private Thread readThread;
    private Thread writeThread;

    private BaseConnection owner;


    /**
     * Copy-on-write, so dispatch and notification iterate over a snapshot while listeners may be
     * added from other threads.
     */
    private List<DeviceDataListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Holds at most 20 frames waiting for the writer thread.
     */
    private BlockingQueue<ByteBuffer> sendQueue = new ArrayBlockingQueue<>(20);
    private BlockingQueue<ByteBuffer> pendingQueue = new ArrayBlockingQueue<>(20);

    private ConnectionState connectState;
    /**
     * Set at connect and on every read; the writer tests it against the 60 s limit.
     */
    private long lastReceiveTime;

    public void setOwner(BaseConnection owner) {
        this.owner = owner;
    }

    public BaseConnection getOwner() {
        return owner;
    }

    public boolean addListener(DeviceDataListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            return listeners.add(listener);
        }
        return false;
    }

    private Runnable writeRunnable = new Runnable() {
        @Override
        public void run() {
            while (writerActive && isConnected() && Thread.currentThread() == writeThread) {
                try {
                    // Idle polls last 20 s and are followed by a 1 s sleep, so with no traffic
                    // after connect the checks fall at about 20, 41 and 62 s, and the third one
                    // disconnects.
                    ByteBuffer wave = sendQueue.poll(20000, TimeUnit.MILLISECONDS);
                    if (wave == null) {
                        if (isConnected()) {
                            if (System.currentTimeMillis() - lastReceiveTime > 60000) {
                                disconnect(true);
                            }
                            Thread.sleep(1000);
                        }
                    } else {
                        byte[] bytes = new byte[wave.limit()];
                        // Copies from index 0 up to limit of the backing array, which fits buffers
                        // made by ByteBuffer.wrap as PacketSession enqueues them.
                        System.arraycopy(wave.array(), 0, bytes, 0, wave.limit());
                        write(bytes);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only the current writer tears the connection down; the lock keeps this from
                    // racing a connect that has already installed a new writer.
                    synchronized (SocketConnection.this) {
                        if (writerActive && writeThread == Thread.currentThread()) {
                            disconnect(true);
                        }
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void enqueue(ByteBuffer wave) {
        // offer does not block: when 20 frames are already waiting, the new one is not queued and
        // the boolean result is dropped.
        sendQueue.offer(wave);
    }

    public void connect(BaseConnection conn) {
        // Reconnects with notification to the host and port of the last connect; nothing happens
        // until a valid host has been stored.
        if (StringUtils.isValid(host)) {
            connect(conn, host, port, true);
        }
    }

    public void connect(BaseConnection conn, String ip, int port, boolean loginRequired) {
        // Each connection attempt waits up to 6000 ms.
        connect(conn, ip, port, loginRequired, 6000);
    }

    public synchronized void connect(BaseConnection conn, String ip, int port, boolean loginRequired, int timeOut) {
        try {
            if (!StringUtils.isValid(ip)) {
                this.disconnect(loginRequired);
                return;
            }
            // An existing socket to the same address is kept and CONNECTED is announced again. The
            // test compares ip with the numeric address text, so an ip given as a host name never
            // matches.
            if (socket != null
                    && socket.isConnected()
                    && ip.equals(socket.getInetAddress().getHostAddress())
                    && port == socket.getPort()) {
                notifyState(ConnectionState.CONNECTED);
                return;
            }

            running = false;
            writerActive = false;
            if (readThread != null) readThread.interrupt();
            if (writeThread != null) writeThread.interrupt();
            setOwner(conn);
            this.host = ip;
            this.port = port;
            SdkLog.log(TAG + " start connect ip:" + ip + ",port:" + port + ",connS:" + connectState);
            // Up to six attempts, each closing the previous socket first; with the default 6000 ms
            // timeout this can hold the lock for about 36 s.
            for (int i = 0; i < 6; i++) {
                try {
                    if (socket != null) socket.close();
                    socket = new Socket();
                    InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
                    socket.connect(socketAddress, timeOut);
                    if (socket != null && socket.isConnected()) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (socket != null && socket.isConnected()) {
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                // The threads are stored before they start, so each one's identity check passes,
                // and lastReceiveTime is reset so the idle limit counts from this connection.
                writeThread = new Thread(writeRunnable);
                readThread = new Thread(readRunnable);
                running = true;
                writerActive = true;
                writeThread.start();
                readThread.start();
                lastReceiveTime = System.currentTimeMillis();
                // Without loginRequired the connection opens silently, and a failed attempt below
                // also closes without notifying.
                if (loginRequired) {

                    notifyState(ConnectionState.CONNECTED);
                }
            } else {
                disconnect(loginRequired);
            }

        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.log(TAG + " connect fail err:" + e.getMessage());
            if (loginRequired) {
                disconnect(loginRequired);
            }
        }
    }

    public boolean isConnected() {
        // Socket.isConnected stays true after close, so this turns false only when disconnect sets
        // socket to null.
        return socket != null ? socket.isConnected() : false;
    }


    /**
     * 通知状态
     */
    private void notifyState(ConnectionState allState) {
        this.connectState = allState;
        for (DeviceDataListener listener : listeners) {
            // Listeners receive the owner set by connect, which is null before the first connect.
            listener.onDeviceState(getOwner(), allState);
        }
    }


    public void disconnect() {
        disconnect(true);
    }

    /**
     * Clears both queues, so frames not yet written are discarded; loginRequired only decides
     * whether DISCONNECT is announced.
     */
    public synchronized void disconnect(boolean loginRequired) {
        running = false;
        writerActive = false;
        pendingQueue.clear();
        sendQueue.clear();
        if (readThread != null && readThread.isAlive()) {
            readThread.interrupt();
        }
        if (writeThread != null && writeThread.isAlive()) {
            writeThread.interrupt();
        }
        try {
            if (socket != null && socket.isConnected()) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        socket = null;
        SdkLog.log(TAG + " disConnect needCallback:" + loginRequired);
        if (loginRequired) notifyState(ConnectionState.DISCONNECT);
    }

    private Runnable readRunnable = new Runnable() {
        @Override
        public void run() {
            byte[] readBuffer = new byte[1024];
            // The stream is captured once, so this thread keeps reading the socket it started
            // with.
            InputStream in = inputStream;

            while (running && Thread.currentThread() == readThread) {
                if (in != null) {
                    try {
                        int readCount = in.read(readBuffer);
                        // End of stream closes the connection and notifies listeners.
                        if (readCount == -1) {
                            //disconnect
                            disconnect();
                            return;
                        }
                        byte[] bytes = new byte[readCount];
                        System.arraycopy(readBuffer, 0, bytes, 0, readCount);

                        lastReceiveTime = System.currentTimeMillis();
                        // Listeners run on this reader thread, so a slow onData delays further
                        // reads.
                        dispatchBytes(bytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                        SdkLog.log(TAG + " mReadRunnable err:" + e.getMessage());
                        synchronized (SocketConnection.this) {
                            if (running && readThread == Thread.currentThread()) {
                                disconnect();
                            }
                        }
                        return;
                    }
                } else {
                    //disconnect
                    SdkLog.log(TAG + " mReadRunnable inputStream null");
                    // disconnect clears running, so the loop ends after this pass.
                    disconnect();
                }
            }
        }
    };

    private void dispatchBytes(byte[] data) {
        for (DeviceDataListener listener : listeners) {
            listener.onData(data);
        }
    }


    public void write(byte[] bytes) throws IOException {
        // A missing stream leads to a disconnect with notification instead of a write.
        if (null != outputStream) {
            outputStream.write(bytes);
        } else {
            SdkLog.log(TAG + " writeBytes mOutputStream null-------");
            disconnect();
        }
    }

}
