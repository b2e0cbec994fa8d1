package com.alibaba.wireless.anchor;

/**
 * The class is final and holds only the nested id class. Its fields are all static constants, so
 * callers reach them through the class name and never need an instance.
 */
public final class R2 {

    /**
     * Every field is a public static final int with a literal initializer, so each is a
     * compile-time constant. A constant expression like this is allowed in annotation element
     * values and in switch case labels, where a non-final or computed field would not compile. The
     * same property makes the compiler copy the value into each class that reads it. If a value
     * here changes, every class that uses it must be recompiled, or it will keep the old number.
     */
    public static final class id {
        /**
         * This is the first and lowest value in the run, 0x4F05. Each field after it in
         * declaration order is exactly one higher, so all values are distinct and none is zero or
         * negative. Code that compares these ints for identity depends on that uniqueness.
         */
        public static final int weex_id_1351 = 0x00004F05;

        public static final int weex_id_1352 = 0x00004F06;

        public static final int weex_id_1353 = 0x00004F07;

        public static final int weex_id_1354 = 0x00004F08;

        public static final int weex_id_1355 = 0x00004F09;

        public static final int weex_id_1356 = 0x00004F0A;

        public static final int weex_id_1357 = 0x00004F0B;

        public static final int weex_id_1358 = 0x00004F0C;

        public static final int weex_id_1359 = 0x00004F0D;

        /**
         * This name follows weex_id_1359 because the names are in string order, not numeric order,
         * so "136" sorts between "1359" and "1360". Its value is still the next in the run: 0x4F0D
         * + 1 = 0x4F0E. When adding a name, place it by string order, and expect every later value
         * to move if the run is kept gap-free.
         */
        public static final int weex_id_136 = 0x00004F0E;

        public static final int weex_id_1360 = 0x00004F0F;

        public static final int weex_id_1361 = 0x00004F10;

        public static final int weex_id_1362 = 0x00004F11;

        public static final int weex_id_1363 = 0x00004F12;

        public static final int weex_id_1364 = 0x00004F13;

        public static final int weex_id_1365 = 0x00004F14;

        public static final int weex_id_1366 = 0x00004F15;

        public static final int weex_id_1367 = 0x00004F16;

        public static final int weex_id_1368 = 0x00004F17;

        public static final int weex_id_1369 = 0x00004F18;

        public static final int weex_id_137 = 0x00004F19;

        public static final int weex_id_1370 = 0x00004F1A;

        public static final int weex_id_1371 = 0x00004F1B;

        public static final int weex_id_1372 = 0x00004F1C;

        public static final int weex_id_1373 = 0x00004F1D;

        public static final int weex_id_1374 = 0x00004F1E;

        public static final int weex_id_1375 = 0x00004F1F;

        public static final int weex_id_1376 = 0x00004F20;

        public static final int weex_id_1377 = 0x00004F21;

        public static final int weex_id_1378 = 0x00004F22;

        public static final int weex_id_1379 = 0x00004F23;

        public static final int weex_id_138 = 0x00004F24;

        public static final int weex_id_1380 = 0x00004F25;

        public static final int weex_id_1381 = 0x00004F26;

        public static final int weex_id_1382 = 0x00004F27;

        public static final int weex_id_1383 = 0x00004F28;

        public static final int weex_id_1384 = 0x00004F29;

        public static final int weex_id_1385 = 0x00004F2A;

        public static final int weex_id_1386 = 0x00004F2B;

        public static final int weex_id_1387 = 0x00004F2C;

        public static final int weex_id_1388 = 0x00004F2D;

        public static final int weex_id_1389 = 0x00004F2E;

        public static final int weex_id_139 = 0x00004F2F;

        public static final int weex_id_1390 = 0x00004F30;

        public static final int weex_id_1391 = 0x00004F31;

        public static final int weex_id_1392 = 0x00004F32;

        public static final int weex_id_1393 = 0x00004F33;

        public static final int weex_id_1394 = 0x00004F34;

        public static final int weex_id_1395 = 0x00004F35;

        public static final int weex_id_1396 = 0x00004F36;

        public static final int weex_id_1397 = 0x00004F37;

        public static final int weex_id_1398 = 0x00004F38;

        public static final int weex_id_1399 = 0x00004F39;

        /**
         * The short name "14" sorts after "1399" in string order, so it takes the next value:
         * 0x4F39 + 1 = 0x4F3A. Numeric neighbours such as weex_id_15 (0x4FA9) and weex_id_16
         * (0x5018) sit far apart for the same reason, 0x6F (111) steps each.
         */
        public static final int weex_id_14 = 0x00004F3A;

        public static final int weex_id_140 = 0x00004F3B;

        public static final int weex_id_1400 = 0x00004F3C;

        public static final int weex_id_1401 = 0x00004F3D;

        public static final int weex_id_1402 = 0x00004F3E;

        public static final int weex_id_1403 = 0x00004F3F;

        public static final int weex_id_1404 = 0x00004F40;

        public static final int weex_id_1405 = 0x00004F41;

        public static final int weex_id_1406 = 0x00004F42;

        public static final int weex_id_1407 = 0x00004F43;

        public static final int weex_id_1408 = 0x00004F44;

        public static final int weex_id_1409 = 0x00004F45;

        public static final int weex_id_141 = 0x00004F46;

        public static final int weex_id_1410 = 0x00004F47;

        public static final int weex_id_1411 = 0x00004F48;

        public static final int weex_id_1412 = 0x00004F49;

        public static final int weex_id_1413 = 0x00004F4A;

        public static final int weex_id_1414 = 0x00004F4B;

        public static final int weex_id_1415 = 0x00004F4C;

        public static final int weex_id_1416 = 0x00004F4D;

        public static final int weex_id_1417 = 0x00004F4E;

        public static final int weex_id_1418 = 0x00004F4F;

        public static final int weex_id_1419 = 0x00004F50;

        public static final int weex_id_142 = 0x00004F51;

        public static final int weex_id_1420 = 0x00004F52;

        public static final int weex_id_1421 = 0x00004F53;

        public static final int weex_id_1422 = 0x00004F54;

        public static final int weex_id_1423 = 0x00004F55;

        public static final int weex_id_1424 = 0x00004F56;

        public static final int weex_id_1425 = 0x00004F57;

        public static final int weex_id_1426 = 0x00004F58;

        public static final int weex_id_1427 = 0x00004F59;

        public static final int weex_id_1428 = 0x00004F5A;

        public static final int weex_id_1429 = 0x00004F5B;

        public static final int weex_id_143 = 0x00004F5C;

        public static final int weex_id_1430 = 0x00004F5D;

        public static final int weex_id_1431 = 0x00004F5E;

        public static final int weex_id_1432 = 0x00004F5F;

        public static final int weex_id_1433 = 0x00004F60;

        public static final int weex_id_1434 = 0x00004F61;

        public static final int weex_id_1435 = 0x00004F62;

        public static final int weex_id_1436 = 0x00004F63;

        public static final int weex_id_1437 = 0x00004F64;

        public static final int weex_id_1438 = 0x00004F65;

        public static final int weex_id_1439 = 0x00004F66;

        public static final int weex_id_144 = 0x00004F67;

        public static final int weex_id_1440 = 0x00004F68;

        public static final int weex_id_1441 = 0x00004F69;

        public static final int weex_id_1442 = 0x00004F6A;

        public static final int weex_id_1443 = 0x00004F6B;

        public static final int weex_id_1444 = 0x00004F6C;

        public static final int weex_id_1445 = 0x00004F6D;

        public static final int weex_id_1446 = 0x00004F6E;

        public static final int weex_id_1447 = 0x00004F6F;

        public static final int weex_id_1448 = 0x00004F70;

        public static final int weex_id_1449 = 0x00004F71;

        public static final int weex_id_145 = 0x00004F72;

        public static final int weex_id_1450 = 0x00004F73;

        public static final int weex_id_1451 = 0x00004F74;

        public static final int weex_id_1452 = 0x00004F75;

        public static final int weex_id_1453 = 0x00004F76;

        public static final int weex_id_1454 = 0x00004F77;

        public static final int weex_id_1455 = 0x00004F78;

        public static final int weex_id_1456 = 0x00004F79;

        public static final int weex_id_1457 = 0x00004F7A;

        public static final int weex_id_1458 = 0x00004F7B;

        public static final int weex_id_1459 = 0x00004F7C;

        public static final int weex_id_146 = 0x00004F7D;

        public static final int weex_id_1460 = 0x00004F7E;

        public static final int weex_id_1461 = 0x00004F7F;

        public static final int weex_id_1462 = 0x00004F80;

        public static final int weex_id_1463 = 0x00004F81;

        public static final int weex_id_1464 = 0x00004F82;

        public static final int weex_id_1465 = 0x00004F83;

        public static final int weex_id_1466 = 0x00004F84;

        public static final int weex_id_1467 = 0x00004F85;

        public static final int weex_id_1468 = 0x00004F86;

        public static final int weex_id_1469 = 0x00004F87;

        public static final int weex_id_147 = 0x00004F88;

        public static final int weex_id_1470 = 0x00004F89;

        public static final int weex_id_1471 = 0x00004F8A;

        public static final int weex_id_1472 = 0x00004F8B;

        public static final int weex_id_1473 = 0x00004F8C;

        public static final int weex_id_1474 = 0x00004F8D;

        public static final int weex_id_1475 = 0x00004F8E;

        public static final int weex_id_1476 = 0x00004F8F;

        public static final int weex_id_1477 = 0x00004F90;

        public static final int weex_id_1478 = 0x00004F91;

        public static final int weex_id_1479 = 0x00004F92;

        public static final int weex_id_148 = 0x00004F93;

        public static final int weex_id_1480 = 0x00004F94;

        public static final int weex_id_1481 = 0x00004F95;

        public static final int weex_id_1482 = 0x00004F96;

        public static final int weex_id_1483 = 0x00004F97;

        public static final int weex_id_1484 = 0x00004F98;

        public static final int weex_id_1485 = 0x00004F99;

        public static final int weex_id_1486 = 0x00004F9A;

        public static final int weex_id_1487 = 0x00004F9B;

        public static final int weex_id_1488 = 0x00004F9C;

        public static final int weex_id_1489 = 0x00004F9D;

        public static final int weex_id_149 = 0x00004F9E;

        public static final int weex_id_1490 = 0x00004F9F;

        public static final int weex_id_1491 = 0x00004FA0;

        public static final int weex_id_1492 = 0x00004FA1;

        public static final int weex_id_1493 = 0x00004FA2;

        public static final int weex_id_1494 = 0x00004FA3;

        public static final int weex_id_1495 = 0x00004FA4;

        public static final int weex_id_1496 = 0x00004FA5;

        public static final int weex_id_1497 = 0x00004FA6;

        public static final int weex_id_1498 = 0x00004FA7;

        public static final int weex_id_1499 = 0x00004FA8;

        public static final int weex_id_15 = 0x00004FA9;

        public static final int weex_id_150 = 0x00004FAA;

        public static final int weex_id_1500 = 0x00004FAB;

        public static final int weex_id_1501 = 0x00004FAC;

        public static final int weex_id_1502 = 0x00004FAD;

        public static final int weex_id_1503 = 0x00004FAE;

        public static final int weex_id_1504 = 0x00004FAF;

        public static final int weex_id_1505 = 0x00004FB0;

        public static final int weex_id_1506 = 0x00004FB1;

        public static final int weex_id_1507 = 0x00004FB2;

        public static final int weex_id_1508 = 0x00004FB3;

        public static final int weex_id_1509 = 0x00004FB4;

        public static final int weex_id_151 = 0x00004FB5;

        public static final int weex_id_1510 = 0x00004FB6;

        public static final int weex_id_1511 = 0x00004FB7;

        public static final int weex_id_1512 = 0x00004FB8;

        public static final int weex_id_1513 = 0x00004FB9;

        public static final int weex_id_1514 = 0x00004FBA;

        public static final int weex_id_1515 = 0x00004FBB;

        public static final int weex_id_1516 = 0x00004FBC;

        public static final int weex_id_1517 = 0x00004FBD;

        public static final int weex_id_1518 = 0x00004FBE;

        public static final int weex_id_1519 = 0x00004FBF;

        public static final int weex_id_152 = 0x00004FC0;

        public static final int weex_id_1520 = 0x00004FC1;

        public static final int weex_id_1521 = 0x00004FC2;

        public static final int weex_id_1522 = 0x00004FC3;

        public static final int weex_id_1523 = 0x00004FC4;

        public static final int weex_id_1524 = 0x00004FC5;

        public static final int weex_id_1525 = 0x00004FC6;

        public static final int weex_id_1526 = 0x00004FC7;

        public static final int weex_id_1527 = 0x00004FC8;

        public static final int weex_id_1528 = 0x00004FC9;

        public static final int weex_id_1529 = 0x00004FCA;

        public static final int weex_id_153 = 0x00004FCB;

        public static final int weex_id_1530 = 0x00004FCC;

        public static final int weex_id_1531 = 0x00004FCD;

        public static final int weex_id_1532 = 0x00004FCE;

        public static final int weex_id_1533 = 0x00004FCF;

        public static final int weex_id_1534 = 0x00004FD0;

        public static final int weex_id_1535 = 0x00004FD1;

        public static final int weex_id_1536 = 0x00004FD2;

        public static final int weex_id_1537 = 0x00004FD3;

        public static final int weex_id_1538 = 0x00004FD4;

        public static final int weex_id_1539 = 0x00004FD5;

        public static final int weex_id_154 = 0x00004FD6;

        public static final int weex_id_1540 = 0x00004FD7;

        public static final int weex_id_1541 = 0x00004FD8;

        public static final int weex_id_1542 = 0x00004FD9;

        public static final int weex_id_1543 = 0x00004FDA;

        public static final int weex_id_1544 = 0x00004FDB;

        public static final int weex_id_1545 = 0x00004FDC;

        public static final int weex_id_1546 = 0x00004FDD;

        public static final int weex_id_1547 = 0x00004FDE;

        public static final int weex_id_1548 = 0x00004FDF;

        public static final int weex_id_1549 = 0x00004FE0;

        public static final int weex_id_155 = 0x00004FE1;

        public static final int weex_id_1550 = 0x00004FE2;

        public static final int weex_id_1551 = 0x00004FE3;

        public static final int weex_id_1552 = 0x00004FE4;

        public static final int weex_id_1553 = 0x00004FE5;

        public static final int weex_id_1554 = 0x00004FE6;

        public static final int weex_id_1555 = 0x00004FE7;

        public static final int weex_id_1556 = 0x00004FE8;

        public static final int weex_id_1557 = 0x00004FE9;

        public static final int weex_id_1558 = 0x00004FEA;

        public static final int weex_id_1559 = 0x00004FEB;

        public static final int weex_id_156 = 0x00004FEC;

        public static final int weex_id_1560 = 0x00004FED;

        public static final int weex_id_1561 = 0x00004FEE;

        public static final int weex_id_1562 = 0x00004FEF;

        public static final int weex_id_1563 = 0x00004FF0;

        public static final int weex_id_1564 = 0x00004FF1;

        public static final int weex_id_1565 = 0x00004FF2;

        public static final int weex_id_1566 = 0x00004FF3;

        public static final int weex_id_1567 = 0x00004FF4;

        public static final int weex_id_1568 = 0x00004FF5;

        public static final int weex_id_1569 = 0x00004FF6;

        public static final int weex_id_157 = 0x00004FF7;

        public static final int weex_id_1570 = 0x00004FF8;

        public static final int weex_id_1571 = 0x00004FF9;

        public static final int weex_id_1572 = 0x00004FFA;

        public static final int weex_id_1573 = 0x00004FFB;

        public static final int weex_id_1574 = 0x00004FFC;

        public static final int weex_id_1575 = 0x00004FFD;

        public static final int weex_id_1576 = 0x00004FFE;

        public static final int weex_id_1577 = 0x00004FFF;

        /**
         * Here the run crosses from 0x4FFF (weex_id_1577) to 0x5000. The step is still exactly
         * one, so nothing about the high byte changing breaks the sequence.
         */
        public static final int weex_id_1578 = 0x00005000;

        public static final int weex_id_1579 = 0x00005001;

        public static final int weex_id_158 = 0x00005002;

        public static final int weex_id_1580 = 0x00005003;

        public static final int weex_id_1581 = 0x00005004;

        public static final int weex_id_1582 = 0x00005005;

        public static final int weex_id_1583 = 0x00005006;

        public static final int weex_id_1584 = 0x00005007;

        public static final int weex_id_1585 = 0x00005008;

        public static final int weex_id_1586 = 0x00005009;

        public static final int weex_id_1587 = 0x0000500A;

        public static final int weex_id_1588 = 0x0000500B;

        public static final int weex_id_1589 = 0x0000500C;

        public static final int weex_id_159 = 0x0000500D;

        public static final int weex_id_1590 = 0x0000500E;

        public static final int weex_id_1591 = 0x0000500F;

        public static final int weex_id_1592 = 0x00005010;

        public static final int weex_id_1593 = 0x00005011;

        public static final int weex_id_1594 = 0x00005012;

        public static final int weex_id_1595 = 0x00005013;

        public static final int weex_id_1596 = 0x00005014;

        public static final int weex_id_1597 = 0x00005015;

        public static final int weex_id_1598 = 0x00005016;

        public static final int weex_id_1599 = 0x00005017;

        public static final int weex_id_16 = 0x00005018;

        public static final int weex_id_160 = 0x00005019;

        public static final int weex_id_1600 = 0x0000501A;

        public static final int weex_id_1601 = 0x0000501B;

        public static final int weex_id_1602 = 0x0000501C;

        public static final int weex_id_1603 = 0x0000501D;

        public static final int weex_id_1604 = 0x0000501E;

        public static final int weex_id_1605 = 0x0000501F;

        public static final int weex_id_1606 = 0x00005020;

        public static final int weex_id_1607 = 0x00005021;

        public static final int weex_id_1608 = 0x00005022;

        public static final int weex_id_1609 = 0x00005023;

        public static final int weex_id_161 = 0x00005024;

        public static final int weex_id_1610 = 0x00005025;

        public static final int weex_id_1611 = 0x00005026;

        public static final int weex_id_1612 = 0x00005027;

        public static final int weex_id_1613 = 0x00005028;

        public static final int weex_id_1614 = 0x00005029;

        public static final int weex_id_1615 = 0x0000502A;

        public static final int weex_id_1616 = 0x0000502B;

        public static final int weex_id_1617 = 0x0000502C;

        public static final int weex_id_1618 = 0x0000502D;

        public static final int weex_id_1619 = 0x0000502E;

        public static final int weex_id_162 = 0x0000502F;

        public static final int weex_id_1620 = 0x00005030;

        public static final int weex_id_1621 = 0x00005031;

        public static final int weex_id_1622 = 0x00005032;

        public static final int weex_id_1623 = 0x00005033;

        public static final int weex_id_1624 = 0x00005034;

        public static final int weex_id_1625 = 0x00005035;

        public static final int weex_id_1626 = 0x00005036;

        public static final int weex_id_1627 = 0x00005037;

        public static final int weex_id_1628 = 0x00005038;

        public static final int weex_id_1629 = 0x00005039;

        public static final int weex_id_163 = 0x0000503A;

        public static final int weex_id_1630 = 0x0000503B;

        public static final int weex_id_1631 = 0x0000503C;

        public static final int weex_id_1632 = 0x0000503D;

        public static final int weex_id_1633 = 0x0000503E;

        public static final int weex_id_1634 = 0x0000503F;

        public static final int weex_id_1635 = 0x00005040;

        public static final int weex_id_1636 = 0x00005041;

        public static final int weex_id_1637 = 0x00005042;

        public static final int weex_id_1638 = 0x00005043;

        public static final int weex_id_1639 = 0x00005044;

        public static final int weex_id_164 = 0x00005045;

        public static final int weex_id_1640 = 0x00005046;

        public static final int weex_id_1641 = 0x00005047;

        public static final int weex_id_1642 = 0x00005048;

        public static final int weex_id_1643 = 0x00005049;

        public static final int weex_id_1644 = 0x0000504A;

        public static final int weex_id_1645 = 0x0000504B;

        public static final int weex_id_1646 = 0x0000504C;

        public static final int weex_id_1647 = 0x0000504D;

        public static final int weex_id_1648 = 0x0000504E;

        public static final int weex_id_1649 = 0x0000504F;

        public static final int weex_id_165 = 0x00005050;

        public static final int weex_id_1650 = 0x00005051;

        public static final int weex_id_1651 = 0x00005052;

        public static final int weex_id_1652 = 0x00005053;

        public static final int weex_id_1653 = 0x00005054;

        public static final int weex_id_1654 = 0x00005055;

        public static final int weex_id_1655 = 0x00005056;

        public static final int weex_id_1656 = 0x00005057;

        public static final int weex_id_1657 = 0x00005058;

        public static final int weex_id_1658 = 0x00005059;

        public static final int weex_id_1659 = 0x0000505A;

        public static final int weex_id_166 = 0x0000505B;

        public static final int weex_id_1660 = 0x0000505C;

        public static final int weex_id_1661 = 0x0000505D;

        public static final int weex_id_1662 = 0x0000505E;

        public static final int weex_id_1663 = 0x0000505F;

        public static final int weex_id_1664 = 0x00005060;

        public static final int weex_id_1665 = 0x00005061;

        public static final int weex_id_1666 = 0x00005062;

        public static final int weex_id_1667 = 0x00005063;

        public static final int weex_id_1668 = 0x00005064;

        public static final int weex_id_1669 = 0x00005065;

        public static final int weex_id_167 = 0x00005066;

        public static final int weex_id_1670 = 0x00005067;

        public static final int weex_id_1671 = 0x00005068;

        public static final int weex_id_1672 = 0x00005069;

        public static final int weex_id_1673 = 0x0000506A;

        public static final int weex_id_1674 = 0x0000506B;

        public static final int weex_id_1675 = 0x0000506C;

        public static final int weex_id_1676 = 0x0000506D;

        public static final int weex_id_1677 = 0x0000506E;

        public static final int weex_id_1678 = 0x0000506F;

        public static final int weex_id_1679 = 0x00005070;

        public static final int weex_id_168 = 0x00005071;

        public static final int weex_id_1680 = 0x00005072;

        public static final int weex_id_1681 = 0x00005073;

        public static final int weex_id_1682 = 0x00005074;

        public static final int weex_id_1683 = 0x00005075;

        public static final int weex_id_1684 = 0x00005076;

        public static final int weex_id_1685 = 0x00005077;

        public static final int weex_id_1686 = 0x00005078;

        public static final int weex_id_1687 = 0x00005079;

        public static final int weex_id_1688 = 0x0000507A;

        public static final int weex_id_1689 = 0x0000507B;

        public static final int weex_id_169 = 0x0000507C;

        public static final int weex_id_1690 = 0x0000507D;

        public static final int weex_id_1691 = 0x0000507E;

        public static final int weex_id_1692 = 0x0000507F;

        public static final int weex_id_1693 = 0x00005080;

        public static final int weex_id_1694 = 0x00005081;

        public static final int weex_id_1695 = 0x00005082;

        public static final int weex_id_1696 = 0x00005083;

        public static final int weex_id_1697 = 0x00005084;

        public static final int weex_id_1698 = 0x00005085;

        public static final int weex_id_1699 = 0x00005086;

        public static final int weex_id_17 = 0x00005087;

        public static final int weex_id_170 = 0x00005088;

        public static final int weex_id_1700 = 0x00005089;

        public static final int weex_id_1701 = 0x0000508A;

        public static final int weex_id_1702 = 0x0000508B;

        public static final int weex_id_1703 = 0x0000508C;

        public static final int weex_id_1704 = 0x0000508D;

        public static final int weex_id_1705 = 0x0000508E;

        public static final int weex_id_1706 = 0x0000508F;

        public static final int weex_id_1707 = 0x00005090;

        public static final int weex_id_1708 = 0x00005091;

        public static final int weex_id_1709 = 0x00005092;

        public static final int weex_id_171 = 0x00005093;

        public static final int weex_id_1710 = 0x00005094;

        public static final int weex_id_1711 = 0x00005095;

        public static final int weex_id_1712 = 0x00005096;

        public static final int weex_id_1713 = 0x00005097;

        public static final int weex_id_1714 = 0x00005098;

        public static final int weex_id_1715 = 0x00005099;

        public static final int weex_id_1716 = 0x0000509A;

        public static final int weex_id_1717 = 0x0000509B;

        public static final int weex_id_1718 = 0x0000509C;

        public static final int weex_id_1719 = 0x0000509D;

        public static final int weex_id_172 = 0x0000509E;

        public static final int weex_id_1720 = 0x0000509F;

        public static final int weex_id_1721 = 0x000050A0;

        public static final int weex_id_1722 = 0x000050A1;

        public static final int weex_id_1723 = 0x000050A2;

        public static final int weex_id_1724 = 0x000050A3;

        public static final int weex_id_1725 = 0x000050A4;

        public static final int weex_id_1726 = 0x000050A5;

        public static final int weex_id_1727 = 0x000050A6;

        public static final int weex_id_1728 = 0x000050A7;

        public static final int weex_id_1729 = 0x000050A8;

        public static final int weex_id_173 = 0x000050A9;

        public static final int weex_id_1730 = 0x000050AA;

        public static final int weex_id_1731 = 0x000050AB;

        public static final int weex_id_1732 = 0x000050AC;

        public static final int weex_id_1733 = 0x000050AD;

        public static final int weex_id_1734 = 0x000050AE;

        public static final int weex_id_1735 = 0x000050AF;

        public static final int weex_id_1736 = 0x000050B0;

        public static final int weex_id_1737 = 0x000050B1;

        public static final int weex_id_1738 = 0x000050B2;

        public static final int weex_id_1739 = 0x000050B3;

        public static final int weex_id_174 = 0x000050B4;

        public static final int weex_id_1740 = 0x000050B5;

        public static final int weex_id_1741 = 0x000050B6;

        public static final int weex_id_1742 = 0x000050B7;

        public static final int weex_id_1743 = 0x000050B8;

        public static final int weex_id_1744 = 0x000050B9;

        public static final int weex_id_1745 = 0x000050BA;

        public static final int weex_id_1746 = 0x000050BB;

        public static final int weex_id_1747 = 0x000050BC;

        public static final int weex_id_1748 = 0x000050BD;

        public static final int weex_id_1749 = 0x000050BE;

        public static final int weex_id_175 = 0x000050BF;

        public static final int weex_id_1750 = 0x000050C0;

        public static final int weex_id_1751 = 0x000050C1;

        public static final int weex_id_1752 = 0x000050C2;

        public static final int weex_id_1753 = 0x000050C3;

        public static final int weex_id_1754 = 0x000050C4;

        public static final int weex_id_1755 = 0x000050C5;

        public static final int weex_id_1756 = 0x000050C6;

        public static final int weex_id_1757 = 0x000050C7;

        public static final int weex_id_1758 = 0x000050C8;

        public static final int weex_id_1759 = 0x000050C9;

        public static final int weex_id_176 = 0x000050CA;

        public static final int weex_id_1760 = 0x000050CB;

        public static final int weex_id_1761 = 0x000050CC;

        public static final int weex_id_1762 = 0x000050CD;

        public static final int weex_id_1763 = 0x000050CE;

        public static final int weex_id_1764 = 0x000050CF;

        public static final int weex_id_1765 = 0x000050D0;

        public static final int weex_id_1766 = 0x000050D1;

        public static final int weex_id_1767 = 0x000050D2;

        public static final int weex_id_1768 = 0x000050D3;

        public static final int weex_id_1769 = 0x000050D4;

        public static final int weex_id_177 = 0x000050D5;

        public static final int weex_id_1770 = 0x000050D6;

        public static final int weex_id_1771 = 0x000050D7;

        public static final int weex_id_1772 = 0x000050D8;

        public static final int weex_id_1773 = 0x000050D9;

        public static final int weex_id_1774 = 0x000050DA;

        public static final int weex_id_1775 = 0x000050DB;

        public static final int weex_id_1776 = 0x000050DC;

        public static final int weex_id_1777 = 0x000050DD;

        public static final int weex_id_1778 = 0x000050DE;

        public static final int weex_id_1779 = 0x000050DF;

        public static final int weex_id_178 = 0x000050E0;

        public static final int weex_id_1780 = 0x000050E1;

        public static final int weex_id_1781 = 0x000050E2;

        public static final int weex_id_1782 = 0x000050E3;

        public static final int weex_id_1783 = 0x000050E4;

        public static final int weex_id_1784 = 0x000050E5;

        public static final int weex_id_1785 = 0x000050E6;

        public static final int weex_id_1786 = 0x000050E7;

        public static final int weex_id_1787 = 0x000050E8;

        public static final int weex_id_1788 = 0x000050E9;

        public static final int weex_id_1789 = 0x000050EA;

        public static final int weex_id_179 = 0x000050EB;

        public static final int weex_id_1790 = 0x000050EC;

        public static final int weex_id_1791 = 0x000050ED;

        public static final int weex_id_1792 = 0x000050EE;

        public static final int weex_id_1793 = 0x000050EF;

        public static final int weex_id_1794 = 0x000050F0;

        public static final int weex_id_1795 = 0x000050F1;

        public static final int weex_id_1796 = 0x000050F2;

        public static final int weex_id_1797 = 0x000050F3;

        public static final int weex_id_1798 = 0x000050F4;

        /**
         * This is the last and highest value, 0x50F5. The run spans 0x50F5 - 0x4F05 + 1 = 497
         * values for 497 fields, with no gaps. A new field appended with 0x50F6 keeps the run
         * unbroken. Reusing any value already present here would make two names equal.
         */
        public static final int weex_id_1799 = 0x000050F5;

    }
}
