/*
 * Listens on a UDP port in a background thread, hands each received datagram as UTF-8 text to a
 * listener on the UI thread, and echoes the same text back to the sender. The constructor starts
 * the thread at once. stop() sets the thread's port to 0 and closes the socket, which ends the
 * receive loop. The socket field is shared between the two threads and is volatile so both see its
 * current value.
 */
package com.welvino.smarthome.network2;

import com.welvino.smarthome.util.AppHelper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class UdpReceiver {
    private volatile DatagramSocket socket = null;
    private ReceiveThread receiveThread = null;
    private MessageListener listener;

    public UdpReceiver(int port, MessageListener listener) {
        this.listener = listener;
        receiveThread = new ReceiveThread();
        receiveThread.setPort(port);
        receiveThread.start();
    }

    private class ReceiveThread extends Thread {
        private volatile int port;

        public void setPort(int port) {
            this.port = port;
        }

        @Override
        public void run() {
            super.run();
            // Datagrams longer than 1024 bytes are cut off to fit this buffer.
            byte[] receivedPacket = new byte[1024];
            try {
                if (this.port == 0) {
                    // A port of 0 is refused; the exception is caught below, so the thread only
                    // logs it and ends.
                    throw new SocketException("port can not be empty!");
                }
                socket = new DatagramSocket(this.port);
                DatagramPacket packet = new DatagramPacket(
                        receivedPacket, receivedPacket.length);
                // port doubles as the running flag, and stop() writes 0 to end the loop.
                while (this.port != 0) {
                    // receive blocks until data arrives. Closing the socket from stop() makes it
                    // throw a SocketException, which is caught here as an IOException, and the
                    // loop then sees port 0 and exits.
                    try {
                        // 等待接受信息
                        socket.receive(packet);
                        handlePacket(packet);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }
        }

        private void handlePacket(DatagramPacket packet) throws IOException {
            InetAddress address = packet.getAddress();
            int port = packet.getPort();
            String message = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
            if (listener != null) {
                AppHelper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted through AppHelper to the UI thread, so the listener can update
                        // views.
                        listener.onMessage(message);
                    }
                });
            }
            // The reply goes to the sender's address and port, taken from the incoming packet.
            byte[] byteData = message.getBytes();
            DatagramPacket sendPacket = new DatagramPacket(byteData, byteData.length, address, port);
            if (socket != null) {
                socket.send(sendPacket);
            }
        }
    }


    public void stop() {
        if (receiveThread != null) {
            receiveThread.port = 0;
            receiveThread = null;
        }
        if (socket != null) {
            socket.close();
        }
    }

    public interface MessageListener {
        void onMessage(String message);
    }
}
