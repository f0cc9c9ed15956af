// Stand-in for the protobuf byte string (outside code).
package com.google.protobuf;

public class l_2 {
}
