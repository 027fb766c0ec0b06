/*
 * Sends a QR-code image to a BLE device by two routes. The first route renders a QR bitmap from
 * the stored path string and packs each row into 1-bit-per-pixel bytes. It sends those bytes as
 * 20-byte packets, one per call to next(), after startCommand has announced the transfer and start
 * has built the data. The second route, JieLiQrCode, takes ready bytes, adds a length header and
 * sends every 220-byte chunk in one go, pausing 100 ms between writes. Both routes share the
 * singleton's byte buffer, packet index, packet count and busy flag.
 */
package com.draletix.tech.app.bleMoudle.imagetrans;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.draletix.tech.app.activity.home.device.qrcode.QRCodeUtils;
import com.draletix.tech.app.bleMoudle.NpBleManager;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.util.BleUtil;

public class QrCodemageUtils {
    /**
     * Index of the next packet to send; start and JieLiQrCode reset it to 0, and next and newNext
     * advance it.
     */
    private int transportIndex = 0;
    /**
     * Set by startCommand; 0 selects type byte 0x3a in the packets built by loadData, and any
     * other value selects 0x3b.
     */
    private int transportType;
    /**
     * Busy flag: start refuses to run while it is true, next sends nothing while it is false, and
     * next clears it after the last packet.
     */
    private boolean isTransportIng = false;
    private static QrCodemageUtils instance = new QrCodemageUtils();
    private byte[] imageByteArray = null;
    private int totalBytePckCount;
    private String path = null;
    /**
     * Image bytes per 20-byte packet in loadData, which leaves room for the 3-byte header.
     */
    private int singlePckDataLen = 16;
    /**
     * Requested QR size; start overwrites it, and prepare then replaces it with the bitmap's
     * actual size.
     */
    private int width = 128, height = 120;
    private ReceiveImageDataCallback receiveImageDataCallback = null;

    private QrCodemageUtils() {
    }

    public static QrCodemageUtils getInstance() {
        return instance;
    }

    public boolean isTransportIng() {
        return isTransportIng;
    }

    public void setTransportIng(boolean transportIng) {
        this.isTransportIng = transportIng;
    }


    /**
     * Frames data behind the length header and sends all of it at once through newNext, blocking
     * the caller for 100 ms per full chunk.
     */
    public void JieLiQrCode(int uuid, int codeUlt, byte[] data) {
        // 4-byte header: 0 followed by the 24-bit data length
        byte[] temp=new byte[data.length+4];
        temp[0]=(byte) 0;
        temp[1]=(byte) (data.length>>16&0xff);
        temp[2]=(byte) (data.length>>8&0xff);
        temp[3]=(byte) (data.length&0xff);
        System.arraycopy(data,0,temp,4,data.length);
        isTransportIng = true;

        imageByteArray=temp;
        transportIndex=0;
        // Counts the full chunks that come before the final one; using length minus 1 keeps at
        // least 1 byte for the final chunk. A 440-byte buffer gives 1 full chunk plus a final
        // 220-byte one, and a 504-byte buffer gives 2 full chunks plus 64 bytes.
        this.totalBytePckCount = (temp.length - 1) / 220;


        LogUtil.e("allData  totalBytePckCount总包数==>" + this.totalBytePckCount + ",transportIndex=>" + transportIndex + ",,dataPack==>" + data.length);
        LogUtil.e("allData  dataPack.length总包数==>" + data.length + ",DevImageUtils.maxMTU=>" + DevImageUtils.maxMTU);

        newNext(uuid, codeUlt);

    }


    /**
     * Sends one 226-byte frame and then recurses until the final frame, so recursion depth equals
     * the number of full chunks. Each frame is a 6-byte header (0x30, two zeros, a more-to-follow
     * flag, a zero, the code byte) followed by up to 220 payload bytes.
     */
    private void newNext(int uuid, int codeUlt) {
        byte[] data=new byte[226];
        if (transportIndex < totalBytePckCount) {
            LogUtil.e("allData  dataPack data==>" + imageByteArray.length + ",,transportIndex==> " + transportIndex + ",,data.length=>" + data.length);


            if ((imageByteArray.length - transportIndex*220) > (220)) {
                data[0]= (byte) 0x30;
                data[1]= (byte)0;
                data[2]= (byte)0;
                // 1 marks that more frames follow; the final frame sets 0 here.
                data[3]= (byte)1;
                data[4]= 0x00;
                // uuid 0 adds 0x80 to the code byte, e.g. code 5 becomes 0x85.
                if (uuid == 0) {
                    data[5] = (byte) (codeUlt + 0x80);
                }else{
                    data[5] = (byte) codeUlt;
                }
                System.arraycopy(imageByteArray, transportIndex*220, data, 6, 220);

                NpBleManager.getInstance().writeData(data);
            }
            transportIndex++;
            try {
                // Pauses the calling thread 100 ms between frames.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            newNext(uuid, codeUlt);
        }else{
            data[0]= (byte) 0x30;
            data[1]= (byte)0;
            data[2]= (byte)0;
            data[3]= (byte)0;
            data[4]= 0x00;
            if (uuid == 0) {
                data[5] = (byte) (codeUlt + 0x80);
            }else{
                data[5] = (byte) codeUlt;
            }
            // The final frame copies only the 1 to 220 bytes that remain, leaves the rest of the
            // 226 bytes zero, and goes out through WriteDataJieLi instead of writeData.
            System.arraycopy(imageByteArray, transportIndex*220, data, 6, imageByteArray.length-transportIndex*220);
            NpLog.logAndSave("");

            NpBleManager.getInstance().WriteDataJieLi(data);
        }
    }


    /**
     * Renders the bitmap and turns each row into bytes of 8 pixels (white is 1, any other colour
     * 0). It splits each row into 16-byte packets, joins them into imageByteArray and sends the
     * first packet.
     */
    private void prepare() {
        Bitmap bitmap = QRCodeUtils.createQrCode(width, height, path);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        NpLog.log("width = " + width + ", height = " + height);
        NpLog.log("count = " + bitmap.getByteCount());
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        List<String> contentList = new ArrayList<>();

        for (int i = 0; i < height; i++) {
            StringBuffer contentSB = new StringBuffer();
            StringBuffer contentSB2 = new StringBuffer();
            for (int k = 0; k < width; k++) {
                int p = pixels[i * width + k];
                if (p == Color.WHITE) {
                    contentSB.append("1");
                } else {
                    contentSB.append("0");
                }
                // Pixels left after the last full group of 8 in a row are dropped, because the bit
                // buffer is recreated for each row: a 130-pixel row yields 16 bytes.
                if (contentSB.length() == 8) {
                    int b = BleUtil.bin2Int(contentSB.toString());
                    byte[] tmp = new byte[]{(byte) b};
                    String str = BleUtil.byte2HexStr(tmp);
                    contentSB2.append(str);

                    contentSB.delete(0, contentSB.length());
                }
            }
            contentList.add(contentSB2.toString());
        }

        int j = 0;
        List<byte[]> bytePackList = new ArrayList<>();
        for (String content : contentList) {
            NpLog.log(j + "" + content);
            byte[] data = BleUtil.hexStr2Byte(content);

            // Rounds up: a 25-byte row makes 2 packets, the second holding 9 bytes and 7 zero
            // bytes of padding, while a 16-byte row makes exactly 1.
            int len = data.length / singlePckDataLen;
            if (data.length % singlePckDataLen != 0) {
                len++;
            }

            for (int i = 0; i < len; i++) {
                int dataLen = data.length - i * singlePckDataLen >= singlePckDataLen ? singlePckDataLen : data.length - i * singlePckDataLen;
                byte[] p = new byte[singlePckDataLen];
                System.arraycopy(data, i * singlePckDataLen, p, 0, dataLen);
                bytePackList.add(p);
            }
            j++;
        }
        int k = 0;
        for (byte[] p : bytePackList) {
            String str = BleUtil.byte2HexStr(p);
            Log.e(k + "", str);
            k++;
        }

        // Every packet is 16 bytes, so the buffer length is a multiple of 16 and loadData always
        // finds a full packet.
        imageByteArray = new byte[bytePackList.size() * singlePckDataLen];
        for (int i = 0; i < bytePackList.size(); i++) {
            byte[] item = bytePackList.get(i);
            System.arraycopy(item, 0, imageByteArray, i * singlePckDataLen, singlePckDataLen);
        }
        this.totalBytePckCount = bytePackList.size();
        NpLog.log("totalBytePckCount = " + this.totalBytePckCount);

        // Sends packet 0 only; each later packet waits for another call to next().
        next();
    }

    /**
     * Announces a transfer with a 4-byte command (0x3a for uuid 0, else 0x3b, then 0xff, 0xfe and
     * the code) and stores the type and path. It sends no image data, so start must be called
     * afterwards for prepare to use the stored path.
     */
    public void startCommand(int uuid, int codeUlt, String path) {
        this.transportType = uuid;
        this.path = path;
        if (uuid == 0) {
            NpBleManager.getInstance().writeData(new byte[]{0x3a, (byte) 0xff, (byte) 0xfe, (byte) codeUlt});
        } else {
            NpBleManager.getInstance().writeData(new byte[]{0x3b, (byte) 0xff, (byte) 0xfe, (byte) codeUlt});
        }
    }

    /**
     * Starts the packet flow with a fresh index and the given size, unless a transfer is already
     * running, in which case it only logs.
     */
    public void start(int width, int height) {
        NpLog.log("start width = " + width + ", height = " + height);
        if (isTransportIng) {
            NpLog.logAndSave("当前正在传输图片的嘛");
            return;
        }
        isTransportIng = true;
        this.transportIndex = 0;
        this.width = width;
        this.height = height;
        prepare();
    }

    /**
     * With the flag cleared, later calls to next() send nothing and skip onFinish.
     */
    public void stop() {
        this.isTransportIng = false;
    }

    /**
     * Sends the packet at transportIndex and advances the index. Once every packet is sent, it
     * writes an empty array, clears the busy flag and calls onFinish.
     */
    public void next() {
        if (isTransportIng) {
            NpLog.logAndSave(transportIndex + "///" + totalBytePckCount);
            if (transportIndex < totalBytePckCount) {
                loadData(transportIndex, false);
                transportIndex++;
            } else {
                NpLog.logAndSave("");
                if (transportType == 0) {
                    NpBleManager.getInstance().writeData(new byte[]{});
                } else {
                    NpBleManager.getInstance().writeData(new byte[]{});
                }
                isTransportIng = false;
                if (null != receiveImageDataCallback) {
                    receiveImageDataCallback.onFinish();
                }
            }
        } else {
            NpLog.logAndSave("不在传输里面");
        }
    }

    /**
     * Builds a 20-byte packet: the 0x3a or 0x3b type byte, the index as 16 bits big-endian, 16
     * data bytes and a zero last byte. Indexes above 65535 keep only their low 16 bits.
     */
    private void loadData(int index, boolean fix) {
        byte[] data = new byte[singlePckDataLen];
        System.arraycopy(imageByteArray, index * singlePckDataLen, data, 0, (imageByteArray.length - index * singlePckDataLen) >= singlePckDataLen ? singlePckDataLen : imageByteArray.length - index * singlePckDataLen);
        if (null != receiveImageDataCallback) {
            // Progress is the share of packets sent before this one, e.g. index 5 of 20 gives
            // 0.25; it never reaches 1, and completion is reported through onFinish.
            receiveImageDataCallback.onProgress(index / (totalBytePckCount * 1.0f));
        }
        byte[] packet = new byte[20];

        if (transportType == 0) {
            packet[0] = 0x3a;
        } else {
            packet[0] = 0x3b;
        }
        packet[1] = (byte) ((index & 0xff00) >> 8);
        packet[2] = (byte) (index & 0x00ff);
        System.arraycopy(data, 0, packet, 3, singlePckDataLen);
        NpBleManager.getInstance().writeData(packet);

    }


    public void setReceiveImageDataCallback(ReceiveImageDataCallback callback) {
        this.receiveImageDataCallback = callback;
    }
}
