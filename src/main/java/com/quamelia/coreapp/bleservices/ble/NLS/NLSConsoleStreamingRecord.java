package com.quamelia.coreapp.bleservices.ble.NLS;

import android.util.Log;

import com.quamelia.coreapp.util.Util;

import java.nio.ByteBuffer;

/**
 * Reassembles one stream record from packets that each start with a sequence byte. The buffer
 * holds LEN and the data, without the sequence byte.
 */
public class NLSConsoleStreamingRecord {


    private static final String TAG = "NLSConsoleStreamingRecord";

    private byte mSequenceNumber;

    private int mStreamRecordLength;

    private int mCurrentRecordLength;

    private ByteBuffer mStreamBuff;

    /**
     *
     * @return Current length of mStreamBuff is equal to mStreamRecordLength
     */
    public boolean isRecordFull() {
        // A record built with the no-argument constructor reports full at once, because 0 == 0.
        return mCurrentRecordLength == mStreamRecordLength;
    }


    public NLSConsoleStreamingRecord()
    {
        mSequenceNumber = 0;

        mStreamRecordLength = 0;

        mCurrentRecordLength = 0;

        mStreamBuff = null;
    }


    public ByteBuffer getStreamRecord()
    {
        // The buffer's position is left after the last byte written. Readers must flip it or use
        // `array()`.
        return mStreamBuff;
    }

    public void logStreamRecord()
    {
        // Only valid after the packet constructor, since `mStreamBuff` is null otherwise.
        // `array()` includes any unfilled trailing zeros.
        Log.d(TAG, "*****CURRENT STREAM RECORD: " + Util.bytesToHex(mStreamBuff.array()));
    }

    // Stream Record Format[SEQ LEN DATA ... DATA]
    public NLSConsoleStreamingRecord(byte[] packet, int len) {
        mSequenceNumber = packet[0];

        // Read as an unsigned byte, so lengths from 0 to 255 are accepted.
        mStreamRecordLength = packet[1] & 0xFF;

        mStreamBuff = ByteBuffer.allocate(mStreamRecordLength);

        // Everything after the sequence byte is copied, including LEN itself. Example: len 20 with
        // LEN 30 copies 19 bytes, leaving 11 to come.
        int streamLength = len-1;

        if (streamLength <= mStreamRecordLength )
        {
            mStreamBuff.put(packet,1, streamLength);

            mCurrentRecordLength = streamLength;

        }
        else
        {
            mStreamBuff.put(packet,1 ,mStreamRecordLength);

            mCurrentRecordLength = mStreamRecordLength;
        }

    }


  public void appendStreamBuff(byte[] streamData, int len)
  {
      // Packets with a different sequence number are ignored, and len must be at least 1.
      if (streamData[0] == mSequenceNumber)
      {
          // Chop off sequence number and add to current mStreamBuff
          len = len - 1;

          if (mCurrentRecordLength + len <= mStreamRecordLength)
          {
              // don't put sequence number which is at index 0.
              mStreamBuff.put(streamData,1, len);
          }
          else
          {
              // Discard anything after mCurrentRecordLength to avoid mStreamBuff append exception.
              len = (mStreamRecordLength - mCurrentRecordLength);

              // Once the record is full this puts 0 bytes, so extra packets are dropped.
              mStreamBuff.put(streamData,1, len);
          }

          mCurrentRecordLength += len;

      }

  }

}
