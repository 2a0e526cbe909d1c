/*
 * Supplies fixed integer data and has no methods: a set of scalar constants whose values run from
 * 0 to 66, and a set of int arrays holding much larger values. The scalars act as positions, so an
 * expression of the form array[constant] picks one element, and it only works when the constant is
 * smaller than that array's length. Nothing in the class ties a scalar to a particular array. The
 * pairing is made wherever both are combined, and it picks the wrong element without any error if
 * either side is edited alone while the index stays in range. The scalars are constant expressions
 * copied into their readers, while the arrays are built once, when the class is initialized, and
 * every reader shares them.
 */
package app.resources2;

/**
 * Styleable attribute arrays and the indices of the attributes inside them.
 */
public final class ResourceIds {
    /**
     * Each scalar is a static final int set from a literal, which makes it a constant expression.
     * It can serve as a switch case label, reading it does not trigger initialization of this
     * class, and javac copies its value into every compiled reader. Changing a value here
     * therefore reaches already compiled readers only after they are recompiled as well.
     */
    public static final int ID_A0 = 12;
    /**
     * A position of 40 needs an array of at least 41 elements. Read against IDS_a, which has 29,
     * it would throw ArrayIndexOutOfBoundsException instead of returning a default. The bound has
     * to be rechecked whenever a value here or an array length below changes.
     */
    public static final int ID_A1 = 40;
    public static final int ID_A2 = 15;
    public static final int ID_A3 = 7;
    public static final int ID_A5 = 3;
    public static final int ID_A6 = 24;
    public static final int ID_A7 = 33;
    public static final int ID_B0 = 13;
    public static final int ID_B1 = 41;
    public static final int ID_B2 = 16;
    public static final int ID_B3 = 8;
    /**
     * Many names share small values such as 0, 1 and 2 because positions restart at 0 in every
     * array. Two names with equal values are interchangeable only when they are read against the
     * same array.
     */
    public static final int ID_B4 = 0;
    public static final int ID_B5 = 4;
    public static final int ID_B6 = 25;
    public static final int ID_B7 = 34;
    public static final int ID_C0 = 14;
    public static final int ID_C3 = 9;
    public static final int ID_C4 = 1;
    public static final int ID_C5 = 5;
    public static final int ID_C7 = 35;
    public static final int ID_D0 = 15;
    public static final int ID_D1 = 0;
    public static final int ID_D2 = 0;
    public static final int ID_D3 = 10;
    public static final int ID_D5 = 6;
    public static final int ID_D6 = 0;
    public static final int ID_D7 = 36;
    /**
     * ID_E to ID_P count 0 to 11 in steps of one, so all of them fall inside any array of at least
     * twelve elements, such as IDS_D, IDS_Z or IDS_P2. An array of eleven or fewer elements would
     * reject ID_P.
     */
    public static final int ID_E = 0;
    public static final int ID_E0 = 16;
    public static final int ID_E1 = 1;
    public static final int ID_E3 = 11;
    public static final int ID_E4 = 0;
    public static final int ID_E5 = 7;
    public static final int ID_E6 = 1;
    public static final int ID_E7 = 37;
    public static final int ID_F = 1;
    public static final int ID_F0 = 17;
    public static final int ID_F1 = 2;
    public static final int ID_F2 = 0;
    public static final int ID_F3 = 12;
    public static final int ID_F4 = 1;
    public static final int ID_F5 = 8;
    public static final int ID_F6 = 2;
    public static final int ID_F7 = 38;
    public static final int ID_G = 2;
    public static final int ID_G0 = 18;
    public static final int ID_G1 = 3;
    public static final int ID_G2 = 1;
    public static final int ID_G3 = 13;
    public static final int ID_G5 = 9;
    public static final int ID_G6 = 3;
    public static final int ID_G7 = 39;
    public static final int ID_H = 3;
    public static final int ID_H0 = 19;
    public static final int ID_H1 = 4;
    public static final int ID_H3 = 14;
    public static final int ID_H4 = 0;
    public static final int ID_H6 = 4;
    public static final int ID_H7 = 40;
    public static final int ID_I = 4;
    public static final int ID_I0 = 20;
    public static final int ID_I1 = 5;
    public static final int ID_I3 = 15;
    public static final int ID_I4 = 1;
    public static final int ID_I6 = 5;
    public static final int ID_I7 = 41;
    public static final int ID_J = 5;
    public static final int ID_J1 = 6;
    public static final int ID_J3 = 16;
    public static final int ID_J4 = 2;
    public static final int ID_J6 = 6;
    public static final int ID_J7 = 42;
    public static final int ID_K = 6;
    public static final int ID_K2 = 0;
    public static final int ID_K3 = 19;
    public static final int ID_K6 = 7;
    public static final int ID_K7 = 43;
    public static final int ID_L = 7;
    public static final int ID_L0 = 3;
    public static final int ID_L1 = 0;
    public static final int ID_L2 = 1;
    public static final int ID_L3 = 20;
    public static final int ID_L4 = 0;
    public static final int ID_L5 = 0;
    public static final int ID_L6 = 8;
    public static final int ID_L7 = 44;
    public static final int ID_M = 8;
    public static final int ID_M1 = 1;
    public static final int ID_M2 = 2;
    public static final int ID_M4 = 1;
    public static final int ID_M5 = 1;
    public static final int ID_M6 = 9;
    public static final int ID_M7 = 45;
    public static final int ID_N = 9;
    public static final int ID_N0 = 0;
    public static final int ID_N1 = 2;
    public static final int ID_N3 = 0;
    public static final int ID_N4 = 2;
    public static final int ID_N5 = 2;
    public static final int ID_N6 = 10;
    public static final int ID_N7 = 46;
    public static final int ID_O = 10;
    public static final int ID_O0 = 1;
    public static final int ID_O3 = 1;
    public static final int ID_O5 = 3;
    public static final int ID_O6 = 12;
    public static final int ID_O7 = 47;
    public static final int ID_P = 11;
    public static final int ID_P0 = 2;
    public static final int ID_P1 = 0;
    public static final int ID_P3 = 2;
    public static final int ID_P5 = 4;
    public static final int ID_P6 = 14;
    public static final int ID_P7 = 48;
    public static final int ID_Q0 = 3;
    public static final int ID_Q1 = 1;
    public static final int ID_Q4 = 0;
    public static final int ID_Q5 = 5;
    public static final int ID_Q7 = 49;
    public static final int ID_R = 1;
    public static final int ID_R0 = 4;
    public static final int ID_R3 = 1;
    public static final int ID_R4 = 1;
    public static final int ID_R5 = 6;
    public static final int ID_R6 = 0;
    public static final int ID_R7 = 50;
    public static final int ID_S = 2;
    public static final int ID_S0 = 5;
    public static final int ID_S1 = 0;
    public static final int ID_S3 = 2;
    public static final int ID_S4 = 2;
    public static final int ID_S5 = 7;
    public static final int ID_S7 = 51;
    public static final int ID_T = 3;
    public static final int ID_T0 = 6;
    public static final int ID_T1 = 1;
    public static final int ID_T2 = 3;
    public static final int ID_T3 = 3;
    public static final int ID_T4 = 3;
    public static final int ID_T6 = 0;
    public static final int ID_T7 = 52;
    public static final int ID_U = 4;
    public static final int ID_U0 = 7;
    public static final int ID_U1 = 2;
    public static final int ID_U2 = 4;
    public static final int ID_U3 = 4;
    public static final int ID_U4 = 4;
    public static final int ID_U6 = 1;
    public static final int ID_U7 = 53;
    public static final int ID_V = 5;
    public static final int ID_V0 = 8;
    public static final int ID_V2 = 5;
    public static final int ID_V3 = 6;
    public static final int ID_V6 = 2;
    public static final int ID_V7 = 54;
    public static final int ID_W = 6;
    public static final int ID_W0 = 9;
    public static final int ID_W3 = 7;
    public static final int ID_W6 = 3;
    public static final int ID_W7 = 55;
    public static final int ID_X = 7;
    public static final int ID_X0 = 10;
    public static final int ID_X3 = 8;
    public static final int ID_X6 = 4;
    public static final int ID_X7 = 56;
    public static final int ID_Y = 8;
    public static final int ID_Y0 = 11;
    public static final int ID_Y3 = 9;
    public static final int ID_Y6 = 5;
    public static final int ID_Y7 = 59;
    public static final int ID_Z0 = 12;
    public static final int ID_Z6 = 6;
    public static final int ID_Z7 = 60;
    public static final int ID_a0 = 0;
    public static final int ID_a1 = 13;
    public static final int ID_a4 = 0;
    public static final int ID_a7 = 7;
    public static final int ID_a8 = 61;
    public static final int ID_b0 = 1;
    public static final int ID_b1 = 14;
    public static final int ID_b4 = 1;
    public static final int ID_b7 = 8;
    public static final int ID_b8 = 62;
    public static final int ID_c0 = 2;
    public static final int ID_c1 = 15;
    public static final int ID_c4 = 2;
    public static final int ID_c6 = 0;
    public static final int ID_c7 = 9;
    public static final int ID_c8 = 63;
    public static final int ID_d0 = 3;
    public static final int ID_d1 = 16;
    public static final int ID_d4 = 3;
    public static final int ID_d6 = 1;
    public static final int ID_d7 = 10;
    public static final int ID_d8 = 64;
    public static final int ID_e0 = 4;
    public static final int ID_e1 = 17;
    public static final int ID_e4 = 4;
    public static final int ID_e6 = 2;
    public static final int ID_e7 = 11;
    public static final int ID_e8 = 65;
    public static final int ID_f0 = 5;
    public static final int ID_f1 = 18;
    public static final int ID_f3 = 0;
    public static final int ID_f4 = 5;
    public static final int ID_f6 = 3;
    public static final int ID_f7 = 12;
    /**
     * At 66 this is the largest scalar in the class, so any array it is read against needs at
     * least 67 elements. Most arrays below are far shorter and would throw.
     */
    public static final int ID_f8 = 66;
    public static final int ID_g0 = 6;
    public static final int ID_g1 = 19;
    public static final int ID_g3 = 1;
    public static final int ID_g4 = 6;
    public static final int ID_g6 = 4;
    public static final int ID_g7 = 13;
    public static final int ID_h0 = 7;
    public static final int ID_h1 = 20;
    public static final int ID_h4 = 7;
    public static final int ID_h6 = 5;
    public static final int ID_h7 = 14;
    /**
     * After ID_f8 at 66 the values start again at 0 with ID_h8, so the order of the names does not
     * follow the order of their values. Any grouping by value has to look at each constant rather
     * than its place in the list.
     */
    public static final int ID_h8 = 0;
    public static final int ID_i0 = 8;
    public static final int ID_i1 = 21;
    public static final int ID_i4 = 8;
    public static final int ID_i6 = 6;
    public static final int ID_i7 = 15;
    public static final int ID_i8 = 1;
    public static final int ID_j0 = 9;
    public static final int ID_j1 = 22;
    public static final int ID_j3 = 0;
    public static final int ID_j4 = 9;
    public static final int ID_j6 = 7;
    public static final int ID_j7 = 16;
    public static final int ID_j8 = 2;
    public static final int ID_k0 = 10;
    public static final int ID_k1 = 23;
    public static final int ID_k2 = 0;
    public static final int ID_k3 = 1;
    public static final int ID_k6 = 8;
    public static final int ID_k7 = 17;
    public static final int ID_l = 0;
    public static final int ID_l0 = 11;
    public static final int ID_l1 = 24;
    public static final int ID_l2 = 1;
    public static final int ID_l3 = 2;
    public static final int ID_l4 = 0;
    public static final int ID_l6 = 9;
    public static final int ID_l7 = 18;
    public static final int ID_m = 1;
    public static final int ID_m1 = 25;
    public static final int ID_m3 = 3;
    public static final int ID_m4 = 1;
    public static final int ID_m6 = 10;
    public static final int ID_m7 = 19;
    public static final int ID_n = 2;
    public static final int ID_n1 = 26;
    public static final int ID_n2 = 0;
    public static final int ID_n4 = 2;
    public static final int ID_n6 = 11;
    public static final int ID_n7 = 20;
    public static final int ID_o = 3;
    public static final int ID_o0 = 0;
    public static final int ID_o1 = 27;
    public static final int ID_o2 = 1;
    public static final int ID_o4 = 3;
    public static final int ID_o5 = 0;
    public static final int ID_o6 = 12;
    public static final int ID_o7 = 21;
    public static final int ID_p = 4;
    public static final int ID_p0 = 1;
    public static final int ID_p1 = 28;
    public static final int ID_p2 = 2;
    public static final int ID_p3 = 0;
    public static final int ID_p4 = 4;
    public static final int ID_p6 = 13;
    public static final int ID_p7 = 22;
    public static final int ID_q = 5;
    public static final int ID_q0 = 2;
    public static final int ID_q1 = 29;
    public static final int ID_q2 = 3;
    public static final int ID_q3 = 1;
    public static final int ID_q4 = 5;
    public static final int ID_q6 = 14;
    public static final int ID_q7 = 23;
    public static final int ID_r = 6;
    public static final int ID_r0 = 3;
    public static final int ID_r1 = 30;
    public static final int ID_r2 = 4;
    public static final int ID_r3 = 2;
    public static final int ID_r4 = 6;
    public static final int ID_r6 = 15;
    public static final int ID_r7 = 24;
    public static final int ID_s = 7;
    public static final int ID_s0 = 4;
    public static final int ID_s1 = 31;
    public static final int ID_s2 = 5;
    public static final int ID_s4 = 7;
    public static final int ID_s6 = 16;
    public static final int ID_s7 = 25;
    public static final int ID_t0 = 5;
    public static final int ID_t1 = 32;
    public static final int ID_t2 = 6;
    public static final int ID_t3 = 0;
    public static final int ID_t4 = 11;
    public static final int ID_t6 = 17;
    public static final int ID_t7 = 26;
    public static final int ID_u0 = 6;
    public static final int ID_u1 = 33;
    public static final int ID_u2 = 7;
    public static final int ID_u3 = 1;
    public static final int ID_u4 = 12;
    public static final int ID_u5 = 0;
    public static final int ID_u6 = 18;
    public static final int ID_u7 = 27;
    public static final int ID_v = 0;
    public static final int ID_v0 = 7;
    public static final int ID_v1 = 34;
    public static final int ID_v2 = 8;
    public static final int ID_v3 = 2;
    public static final int ID_v6 = 19;
    public static final int ID_v7 = 28;
    public static final int ID_w = 1;
    public static final int ID_w0 = 8;
    public static final int ID_w1 = 35;
    public static final int ID_w2 = 9;
    public static final int ID_w3 = 3;
    public static final int ID_w4 = 0;
    public static final int ID_w6 = 20;
    public static final int ID_w7 = 29;
    public static final int ID_x = 2;
    public static final int ID_x0 = 9;
    public static final int ID_x1 = 36;
    public static final int ID_x2 = 10;
    public static final int ID_x3 = 4;
    public static final int ID_x4 = 1;
    public static final int ID_x5 = 0;
    public static final int ID_x6 = 21;
    public static final int ID_x7 = 30;
    public static final int ID_y0 = 10;
    public static final int ID_y1 = 37;
    public static final int ID_y2 = 11;
    public static final int ID_y3 = 5;
    public static final int ID_y4 = 2;
    public static final int ID_y5 = 1;
    public static final int ID_y6 = 22;
    public static final int ID_y7 = 31;
    public static final int ID_z0 = 11;
    public static final int ID_z1 = 39;
    public static final int ID_z2 = 12;
    public static final int ID_z3 = 6;
    public static final int ID_z5 = 2;
    public static final int ID_z6 = 23;
    public static final int ID_z7 = 32;
    /**
     * 29 elements in ascending order, positions 0 to 28; for example, 2130968916 sits at position
     * 12. Inserting a value anywhere moves every later element up one position, so any scalar
     * pointing past the insertion point would then select a different element. As with every array
     * here, the final modifier makes only the reference constant. The elements stay writable, and
     * since all readers share the one instance, a write made by any of them is seen by all.
     */
    public static final int[] IDS_a = {2130968639, 2130968646, 2130968647, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968868, 2130968884, 2130968885, 2130968916, 2130969019, 2130969026, 2130969032, 2130969033, 2130969037, 2130969050, 2130969071, 2130969187, 2130969282, 2130969328, 2130969335, 2130969336, 2130969423, 2130969427, 2130969539, 2130969552};
    /**
     * One element, so only position 0 is valid. The same value also opens IDS_e2, IDS_h5 and
     * IDS_d3 at position 0, whereas a value shared between other arrays often sits at different
     * positions.
     */
    public static final int[] IDS_b = {16842931};
    public static final int[] IDS_c = {16843071};
    /**
     * Has no elements. Its length is 0, a loop over it runs zero times, and any index, even 0,
     * throws ArrayIndexOutOfBoundsException, so no scalar read against it can succeed.
     */
    public static final int[] IDS_d = {};
    /**
     * Six elements, positions 0 to 5. Its first two values match the first two of IDS_a, but
     * 2130969019 sits at position 3 here and at 13 in IDS_a, so a position is only meaningful
     * together with its own array.
     */
    public static final int[] IDS_e = {2130968639, 2130968646, 2130968763, 2130969019, 2130969427, 2130969552};
    public static final int[] IDS_f = {2130968938, 2130969056};
    public static final int[] IDS_g = {16842994, 2130968697, 2130968698, 2130969176, 2130969177, 2130969278, 2130969380, 2130969384};
    /**
     * Holds the same six values in the same order as IDS_V5, yet the two are separate objects. ==
     * compares false between them, java.util.Arrays.equals returns true, and a write to an element
     * of one leaves the other unchanged.
     */
    public static final int[] IDS_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at position 1 here and at 0 in IDS_j, and it is the only element of IDS_W5. Code
     * that reads this value by position must use the index that matches the array it reads.
     */
    public static final int[] IDS_i = {16842960, 16843161};
    public static final int[] IDS_j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] IDS_k = {16842964, 16843919, 16844096, 2130968916, 2130968939, 2130969166, 2130969167, 2130969413};
    public static final int[] IDS_t = {2130969407, 2130969408, 2130969410, 2130969411};
    public static final int[] IDS_u = {2130969163, 2130969164, 2130969165};
    public static final int[] IDS_y = {16843033, 2130969398, 2130969537, 2130969538};
    public static final int[] IDS_z = {16843074, 2130969533, 2130969534, 2130969535};
    public static final int[] IDS_A = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 elements, positions 0 to 21. 16842804 at position 0 is also the first element of IDS_A,
     * IDS_M0, IDS_K4, IDS_g8 and IDS_l8.
     */
    public static final int[] IDS_B = {16842804, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968897, 2130968898, 2130968899, 2130968900, 2130968902, 2130968903, 2130968904, 2130968905, 2130968920, 2130968968, 2130968999, 2130969008, 2130969098, 2130969169, 2130969468, 2130969517};
    /**
     * Over a hundred elements in ascending order: two smaller values come first, then a long run
     * of larger ones. With this many entries, inserting one near the front shifts almost every
     * later position, so every scalar read against this array would need rechecking.
     */
    public static final int[] IDS_C = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968616, 2130968617, 2130968618, 2130968619, 2130968632, 2130968672, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968700, 2130968701, 2130968717, 2130968727, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782, 2130968783, 2130968800, 2130968802, 2130968813, 2130968840, 2130968881, 2130968882, 2130968883, 2130968887, 2130968892, 2130968909, 2130968910, 2130968913, 2130968914, 2130968915, 2130969032, 2130969048, 2130969172, 2130969173, 2130969174, 2130969175, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969306, 2130969307, 2130969308, 2130969327, 2130969329, 2130969340, 2130969342, 2130969343, 2130969344, 2130969361, 2130969362, 2130969363, 2130969364, 2130969395, 2130969396, 2130969434, 2130969491, 2130969493, 2130969494, 2130969495, 2130969497, 2130969498, 2130969499, 2130969500, 2130969506, 2130969507, 2130969554, 2130969555, 2130969557, 2130969558, 2130969605, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623};
    public static final int[] IDS_D = {2130968640, 2130968650, 2130968651, 2130968653, 2130968654, 2130968655, 2130969034, 2130969035, 2130969235, 2130969288, 2130969603, 2130969604};
    public static final int[] IDS_Q = {16843065, 2130969024, 2130969051, 2130969247, 2130969373, 2130969375, 2130969566, 2130969569, 2130969571};
    public static final int[] IDS_Z = {2130968648, 2130968916, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969027, 2130969281, 2130969299, 2130969301, 2130969302};
    public static final int[] IDS_m0 = {16843072, 2130969065};
    /**
     * 22 elements, positions 0 to 21. Positions 13 to 19 hold the same seven values, in the same
     * order, as positions 0 to 6 of IDS_S2, so a value at position p there lives at p + 13 here;
     * for example, 2130969299 is at 3 in IDS_S2 and at 16 here.
     */
    public static final int[] IDS_n0 = {16843039, 16843040, 16843840, 2130968648, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969014, 2130969192, 2130969193, 2130969194, 2130969299, 2130969301, 2130969302, 2130969305, 2130969367, 2130969370};
    public static final int[] IDS_J0 = {2130968620};
    public static final int[] IDS_K0 = {16843071, 16843072, 2130968704, 2130968705, 2130968706, 2130968708, 2130968709, 2130968710, 2130968831, 2130968832, 2130968834, 2130968835, 2130968837};
    /**
     * 42 elements, positions 0 to 41, so any scalar of 42 or more lies past its end.
     */
    public static final int[] IDS_M0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968720, 2130968721, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968743, 2130968744, 2130968745, 2130968747, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968930, 2130969025, 2130969038, 2130969042, 2130969351, 2130969367, 2130969370, 2130969377, 2130969508, 2130969518};
    public static final int[] IDS_C1 = {2130968719, 2130968739, 2130968740, 2130968741, 2130969365, 2130969385, 2130969386};
    public static final int[] IDS_K1 = {2130969052, 2130969054, 2130969055};
    public static final int[] IDS_O1 = {2130968752, 2130968755};
    public static final int[] IDS_R1 = {2130968753, 2130969223, 2130969366};
    /**
     * 23 elements, positions 0 to 22. 2130969539 is at position 18 here but at 27 in IDS_a.
     */
    public static final int[] IDS_V1 = {2130968767, 2130968768, 2130968769, 2130968838, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968955, 2130969010, 2130969239, 2130969356, 2130969358, 2130969414, 2130969539, 2130969541, 2130969542, 2130969549, 2130969553};
    public static final int[] IDS_W1 = {2130969107, 2130969108};
    public static final int[] IDS_X1 = {16843173, 16843551, 16844359, 2130968621, 2130969093};
    public static final int[] IDS_Y1 = {16843015, 2130968695, 2130968702, 2130968703};
    /**
     * Over a hundred elements. Most of its run from 2130969109 to 2130969159 also appears in
     * IDS_a2, IDS_c2 and IDS_b3, but each array starts that run at a different position. No single
     * offset lets one array's positions stand for another's.
     */
    public static final int[] IDS_Z1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968657, 2130968658, 2130968659, 2130968713, 2130968820, 2130968821, 2130968896, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969272, 2130969273, 2130969314, 2130969321, 2130969575, 2130969577, 2130969606};
    public static final int[] IDS_a2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968657, 2130968658, 2130968659, 2130968713, 2130968817, 2130968820, 2130968821, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969101, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969162};
    public static final int[] IDS_b2 = {2130968823, 2130969325};
    /**
     * Matches IDS_Z1 for its first 13 elements, then inserts 16843189 and 16843190, so 16843551
     * moves from position 13 in IDS_Z1 to 15 here. It also adds 2130968880 and lacks the final
     * 2130969606 of IDS_Z1, so the two arrays differ in both offset and length.
     */
    public static final int[] IDS_c2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968657, 2130968658, 2130968659, 2130968713, 2130968820, 2130968821, 2130968880, 2130968896, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969272, 2130969273, 2130969314, 2130969321, 2130969575, 2130969577};
    public static final int[] IDS_d2 = {2130969092, 2130969412};
    public static final int[] IDS_e2 = {16842931, 2130969104, 2130969105, 2130969106, 2130969151, 2130969160, 2130969161};
    public static final int[] IDS_f2 = {2130968631, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968869, 2130968870};
    public static final int[] IDS_g2 = {2130968629, 2130968630, 2130968656, 2130968775, 2130968901, 2130969013, 2130969394, 2130969521};
    public static final int[] IDS_h2 = {2130968916};
    public static final int[] IDS_i2 = {2130968766, 2130968916, 2130968949, 2130969025, 2130969377, 2130969381};
    public static final int[] IDS_j2 = {2130968660, 2130968661};
    /**
     * 17 elements, positions 0 to 16.
     */
    public static final int[] IDS_m2 = {16842766, 2130968648, 2130968649, 2130968671, 2130968916, 2130968930, 2130968961, 2130968962, 2130969025, 2130969036, 2130969238, 2130969334, 2130969351, 2130969367, 2130969370, 2130969377, 2130969599};
    /**
     * Its single element is also the first element of IDS_j2. Both arrays read the same value at
     * position 0, while only IDS_j2 has a position 1.
     */
    public static final int[] IDS_C2 = {2130968660};
    public static final int[] IDS_E2 = {2130969082, 2130969170};
    public static final int[] IDS_H2 = {2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006};
    public static final int[] IDS_I2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968998, 2130969007, 2130969008, 2130969009, 2130969582};
    public static final int[] IDS_J2 = {16843017, 16843264, 2130969011};
    public static final int[] IDS_N2 = {16842755, 16842960, 16842961};
    /**
     * Equals IDS_N2 with its middle value removed. 16842755 stays at position 0 in both, but
     * 16842961 is at position 2 in IDS_N2 and at 1 here. A scalar chosen for one array therefore
     * picks a different value, or runs past the end, in the other.
     */
    public static final int[] IDS_O2 = {16842755, 16842961};
    public static final int[] IDS_P2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] IDS_Q2 = {16843173, 16844052};
    public static final int[] IDS_R2 = {2130968623, 2130968689, 2130968839, 2130968859, 2130969297, 2130969352, 2130969353, 2130969354, 2130969608};
    public static final int[] IDS_S2 = {2130969192, 2130969193, 2130969194, 2130969299, 2130969301, 2130969302, 2130969305};
    /**
     * 18 elements, positions 0 to 17. Positions 1 to 11 hold exactly the eleven values of IDS_m8,
     * so a value at position p in IDS_m8 is at p + 1 here.
     */
    public static final int[] IDS_W2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968861, 2130969012, 2130969272, 2130969274, 2130969575, 2130969577};
    public static final int[] IDS_X2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968861, 2130969012, 2130969272, 2130969274, 2130969575, 2130969577, 2130969610, 2130969611, 2130969612, 2130969613};
    public static final int[] IDS_Y2 = {2130968861, 2130968896, 2130969012, 2130969090, 2130969274, 2130969314, 2130969316, 2130969317, 2130969318, 2130969319, 2130969387, 2130969575};
    /**
     * Agrees with IDS_X2 at positions 0 to 15. From there it adds 2130969609 and drops 2130969613,
     * so 2130969610 is at position 16 in IDS_X2 but 17 here, even though both arrays have 20
     * elements.
     */
    public static final int[] IDS_Z2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968861, 2130969012, 2130969272, 2130969274, 2130969575, 2130969577, 2130969609, 2130969610, 2130969611, 2130969612};
    public static final int[] IDS_a3 = {2130969012, 2130969274, 2130969275, 2130969276, 2130969290, 2130969292, 2130969293, 2130969579, 2130969580, 2130969581};
    /**
     * Follows the run from 2130969109 to 2130969159 but leaves out 2130969140, which IDS_Z1 has;
     * both arrays lack 2130969151. As a result, 2130969141 lies 31 places after 2130969109 here
     * but 32 places after it in IDS_Z1.
     */
    public static final int[] IDS_b3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968657, 2130968658, 2130968659, 2130968713, 2130968820, 2130968821, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969236, 2130969241, 2130969246, 2130969250};
    public static final int[] IDS_c3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968885, 2130968890, 2130969243, 2130969376};
    public static final int[] IDS_d3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] IDS_e3 = {2130969049, 2130969053};
    public static final int[] IDS_h3 = {16843436, 16843437};
    public static final int[] IDS_i3 = {2130968641, 2130968642, 2130968643, 2130968644};
    public static final int[] IDS_n3 = {2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200};
    public static final int[] IDS_o3 = {16843296, 2130969382, 2130969383};
    /**
     * 21 elements, positions 0 to 20; 2130968916 sits at position 9 here, against 12 in IDS_a.
     */
    public static final int[] IDS_s3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968648, 2130968649, 2130968847, 2130968916, 2130969037, 2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969351, 2130969367, 2130969370, 2130969415, 2130969416};
    public static final int[] IDS_M3 = {2130968718, 2130969365, 2130969386};
    public static final int[] IDS_Q3 = {16843277, 2130968871, 2130968872, 2130968873, 2130968874, 2130969287, 2130969341, 2130969624, 2130969625, 2130969626};
    public static final int[] IDS_Z3 = {16843191, 16843192, 16843193, 16843194, 2130969063, 2130969075, 2130969076, 2130969083, 2130969084, 2130969088};
    public static final int[] IDS_k4 = {16843237, 2130968707, 2130968720, 2130968722, 2130968723, 2130968724, 2130968725, 2130969351, 2130969367, 2130969370, 2130969409, 2130969415, 2130969416};
    public static final int[] IDS_v4 = {2130968702, 2130968712, 2130969600};
    public static final int[] IDS_z4 = {2130968886, 2130968888, 2130968889, 2130968891, 2130969099};
    /**
     * 2130969600 is the last element of three nested arrays: position 0 in IDS_Z5, 1 here and 2 in
     * IDS_v4, because each longer array adds values that sort before it.
     */
    public static final int[] IDS_A4 = {2130968702, 2130969600};
    public static final int[] IDS_D4 = {2130969367, 2130969370};
    public static final int[] IDS_G4 = {16843958, 16844159, 2130969169};
    public static final int[] IDS_K4 = {16842804, 16844159, 2130969169};
    public static final int[] IDS_O4 = {2130968754, 2130969091};
    public static final int[] IDS_P4 = {2130969188, 2130969190, 2130969281, 2130969424, 2130969540};
    public static final int[] IDS_V4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 elements, positions 0 to 22.
     */
    public static final int[] IDS_W4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968622, 2130968824, 2130969043, 2130969044, 2130969289, 2130969374, 2130969560};
    public static final int[] IDS_X4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969333, 2130969417};
    /**
     * Six consecutive values from 2130969251 to 2130969256, so a value v sits at position v −
     * 2130969251; for example, 2130969254 is at position 3.
     */
    public static final int[] IDS_Y4 = {2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256};
    public static final int[] IDS_Z4 = {2130968624, 2130968896, 2130969271, 2130969273, 2130969314, 2130969575};
    public static final int[] IDS_a5 = {2130969291, 2130969294};
    public static final int[] IDS_b5 = {2130968627, 2130968860, 2130969101, 2130969257, 2130969272, 2130969378};
    public static final int[] IDS_c5 = {2130968875, 2130969102};
    public static final int[] IDS_d5 = {2130969465, 2130969466, 2130969467};
    public static final int[] IDS_e5 = {16843093, 16843097, 16843173, 2130969191, 2130969367};
    public static final int[] IDS_f5 = {2130968648, 2130968916, 2130969061, 2130969062, 2130969067, 2130969068, 2130969072, 2130969073, 2130969074, 2130969086, 2130969087, 2130969088, 2130969097, 2130969244};
    public static final int[] IDS_g5 = {2130969018, 2130969070, 2130969245, 2130969299, 2130969305};
    /**
     * 35 elements, positions 0 to 34. 16842931 at position 0 is the single value of IDS_b.
     */
    public static final int[] IDS_h5 = {16842931, 16842964, 16842973, 16843039, 2130968674, 2130968888, 2130968889, 2130968907, 2130968916, 2130969018, 2130969062, 2130969064, 2130969066, 2130969067, 2130969068, 2130969069, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969085, 2130969088, 2130969089, 2130969244, 2130969367, 2130969370, 2130969418, 2130969419, 2130969420, 2130969421, 2130969561};
    public static final int[] IDS_i5 = {2130968751, 2130969464};
    public static final int[] IDS_j5 = {2130968893, 2130968894, 2130968895, 2130969168, 2130969232, 2130969240, 2130969277, 2130969285, 2130969295, 2130969562, 2130969563, 2130969564};
    public static final int[] IDS_k5 = {16843126, 16843465, 2130969296};
    public static final int[] IDS_l5 = {2130969406};
    public static final int[] IDS_m5 = {16842972, 16843551, 2130969140, 2130969272, 2130969606};
    public static final int[] IDS_n5 = {2130969223};
    public static final int[] IDS_p5 = {2130969248, 2130969602};
    public static final int[] IDS_q5 = {2130969298, 2130969304};
    public static final int[] IDS_r5 = {16842948, 16842987, 16842993, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130969103, 2130969350, 2130969393, 2130969399};
    public static final int[] IDS_s5 = {2130969057};
    public static final int[] IDS_t5 = {2130968667};
    public static final int[] IDS_v5 = {16842970, 16843039, 16843296, 16843364, 2130968756, 2130968816, 2130968876, 2130969015, 2130969045, 2130969100, 2130969337, 2130969338, 2130969359, 2130969360, 2130969422, 2130969431, 2130969607};
    public static final int[] IDS_w5 = {2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852};
    public static final int[] IDS_H5 = {2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969367, 2130969370, 2130969415, 2130969416};
    /**
     * 22 elements, positions 0 to 21.
     */
    public static final int[] IDS_I5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969016, 2130969017, 2130969094, 2130969095, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969530, 2130969531, 2130969532, 2130969536, 2130969566, 2130969567, 2130969568, 2130969570};
    public static final int[] IDS_J5 = {2130969389, 2130969390, 2130969391};
    public static final int[] IDS_K5 = {16843039, 2130968610, 2130968625, 2130968645, 2130968648, 2130968649, 2130968916, 2130969233};
    public static final int[] IDS_T5 = {16842930, 16843126, 16843131, 16843362, 2130969328};
    public static final int[] IDS_U5 = {16842960, 2130968822};
    /**
     * Same contents as IDS_h but a separate array. Editing either one leaves the other as it was,
     * so both must be edited for them to stay equal.
     */
    public static final int[] IDS_V5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] IDS_W5 = {16843161};
    public static final int[] IDS_X5 = {2130968877};
    public static final int[] IDS_Y5 = {16843044, 16843045, 16843074, 2130969379, 2130969397, 2130969432, 2130969433, 2130969435, 2130969527, 2130969528, 2130969529, 2130969565, 2130969572, 2130969573};
    public static final int[] IDS_Z5 = {2130969600};
    public static final int[] IDS_a6 = {16842754, 16842994, 16843087};
    /**
     * 26 elements. Positions 0 to 21 hold the consecutive values 2130969436 to 2130969457, so a
     * value v in that range sits at v − 2130969436. After that the values skip 2130969458 and
     * 2130969460, and 2130969459, 2130969461, 2130969462 and 2130969463 take positions 22 to 25.
     */
    public static final int[] IDS_b6 = {2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969459, 2130969461, 2130969462, 2130969463};
    public static final int[] IDS_C6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968999, 2130969008, 2130969468, 2130969517};
    public static final int[] IDS_Q6 = {2130969512};
    /**
     * 67 elements in ascending order, positions 0 to 66. The largest scalar in the class, 66, is
     * exactly its last valid position.
     */
    public static final int[] IDS_S6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968940, 2130969020, 2130969021, 2130969022, 2130969023, 2130969028, 2130969029, 2130969030, 2130969031, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969322, 2130969323, 2130969324, 2130969330, 2130969331, 2130969332, 2130969367, 2130969370, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969428, 2130969429, 2130969430};
    public static final int[] IDS_g8 = {16842804, 2130968928, 2130968929};
    /**
     * 30 elements, positions 0 to 29. Positions 5 to 10 hold 2130968825 to 2130968830, the same
     * six values that sit at positions 3 to 8 of IDS_a.
     */
    public static final int[] IDS_k8 = {16842927, 16843072, 2130968696, 2130968764, 2130968765, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969187, 2130969189, 2130969234, 2130969244, 2130969279, 2130969280, 2130969328, 2130969423, 2130969425, 2130969426, 2130969539, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969550, 2130969551};
    public static final int[] IDS_l8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968648};
    /**
     * Eleven elements in ascending order, positions 0 to 10. 16843551, which comes first in
     * IDS_W2, IDS_X2 and IDS_Z2, is not part of it.
     */
    public static final int[] IDS_m8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] IDS_n8 = {16842960, 2130968638, 2130968818, 2130968819, 2130968911, 2130969102, 2130969269, 2130969314, 2130969400, 2130969574, 2130969576};
    public static final int[] IDS_o8 = {2130968822, 2130969346, 2130969347, 2130969348, 2130969349};
    public static final int[] IDS_p8 = {16842752, 16842970, 2130969300, 2130969303, 2130969519};
    public static final int[] IDS_q8 = {16842964, 2130968648, 2130968649};
    /**
     * Its single value, 16842948, is the first element of IDS_Z1, IDS_a2, IDS_c2, IDS_b3 and
     * IDS_r5. It is the second element of IDS_c3, where 16842927 sorts before it.
     */
    public static final int[] IDS_r8 = {16842948};
    /**
     * Three elements, positions 0 to 2. 16842960 is at position 0 here as in IDS_U5 and IDS_n8,
     * but at position 1 in IDS_i and IDS_Z1.
     */
    public static final int[] IDS_s8 = {16842960, 16842994, 16842995};
}
